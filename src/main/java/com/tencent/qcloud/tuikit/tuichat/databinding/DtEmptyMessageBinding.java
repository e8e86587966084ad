/*
 * Wraps the dt_empty_message layout, whose FrameLayout root is the only view it holds; there are
 * no child lookups. inflate passes the new view to bind, which casts it and returns the binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DtEmptyMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DtEmptyMessageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dt_empty_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtEmptyMessageBinding bind(@NonNull View rootView) {
    // With no ids to check, a null root is the only failure reported here. A root that is not a
    // FrameLayout fails at the cast below instead, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DtEmptyMessageBinding((FrameLayout) rootView);
  }
}
