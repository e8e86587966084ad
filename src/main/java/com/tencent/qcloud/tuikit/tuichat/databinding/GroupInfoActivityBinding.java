/*
 * Binds the group_info_activity layout: a ConstraintLayout root holding a FrameLayout, an
 * ImageView and a plain view, each exposed as a public field. inflate builds the tree and passes
 * the root to bind. bind checks the three ids in order and returns the binding, or throws naming
 * the first id it cannot find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound; this binding exposes none of the views it holds.
   */
  @NonNull
  public final FrameLayout groupManagerBase;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final View topView;

  private GroupInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout groupManagerBase, @NonNull ImageView topBg, @NonNull View topView) {
    this.rootView = rootView;
    this.groupManagerBase = groupManagerBase;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. attachToParent triggers addView afterwards, which then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.group_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInfoActivityBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups go group_manager_base, top_bg, then top_view. If both top_bg and top_view are
    // absent, only top_bg is named, because the first null ends the block.
    missingId: {
      id = R.id.group_manager_base;
      FrameLayout groupManagerBase = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerBase == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new GroupInfoActivityBinding((ConstraintLayout) rootView, groupManagerBase, topBg,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
