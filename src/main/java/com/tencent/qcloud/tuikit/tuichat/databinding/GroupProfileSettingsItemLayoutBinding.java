/*
 * Binds the group_profile_settings_item_layout resource, whose FrameLayout root holds one
 * LineControllerView under R.id.line_controller_view. Both inflate methods funnel into bind. bind
 * either returns a binding with that row set or throws naming the missing ID, so the
 * lineControllerView field is never null on a returned instance.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Holds just the root and one row view. Both are final and fixed when bind builds the instance.
 */
public final class GroupProfileSettingsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup inside bind assigns into this type, so a view of another class under the ID fails
   * there with ClassCastException.
   */
  @NonNull
  public final LineControllerView lineControllerView;

  private GroupProfileSettingsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LineControllerView lineControllerView) {
    this.rootView = rootView;
    this.lineControllerView = lineControllerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's root itself. parent
    // still lets the root's layout_ attributes become LayoutParams.
    View root = inflater.inflate(R.layout.group_profile_settings_item_layout, parent, false);
    // A true flag with a null parent cannot work, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_controller_view;
      LineControllerView lineControllerView = ViewBindings.findChildViewById(rootView, id);
      if (lineControllerView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child lookup succeeded, so a root of another
      // class surfaces as ClassCastException here.
      return new GroupProfileSettingsItemLayoutBinding((FrameLayout) rootView, lineControllerView);
    }
    // Only one ID is ever checked, so this message can name only line_controller_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
