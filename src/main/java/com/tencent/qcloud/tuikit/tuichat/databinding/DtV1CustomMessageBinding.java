/*
 * Binds the dt_v1_custom_message layout, a FrameLayout root with a single required TextView
 * exposed as customMessageTv. inflate creates the tree and passes its root to bind, which either
 * returns the binding or throws naming the missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DtV1CustomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView customMessageTv;

  private DtV1CustomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView customMessageTv) {
    this.rootView = rootView;
    this.customMessageTv = customMessageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtV1CustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtV1CustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dt_v1_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtV1CustomMessageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // With only one lookup, the break can come only from custom_message_tv, so the missing-view
    // exception below always names that id.
    missingId: {
      id = R.id.custom_message_tv;
      TextView customMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (customMessageTv == null) {
        break missingId;
      }

      return new DtV1CustomMessageBinding((FrameLayout) rootView, customMessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
