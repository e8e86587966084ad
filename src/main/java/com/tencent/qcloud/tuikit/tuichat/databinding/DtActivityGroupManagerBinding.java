/*
 * Binds the group management screen layout, storing typed references to its title bar, management
 * and invite setting rows, the name-modify section, the dissolve button and the top background
 * views. inflate builds the tree from R.layout.dt_activity_group_manager and optionally attaches
 * it to a parent, then bind checks each required id in a fixed order. bind either returns a
 * binding with all eleven references non-null or throws NullPointerException naming the first
 * missing id. The instance keeps no state beyond these final references and the ConstraintLayout
 * root.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class DtActivityGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dissolveGroupButton;

  @NonNull
  public final LineControllerView groupManagerBar;

  @NonNull
  public final ConstraintLayout groupNameModifyLayout;

  @NonNull
  public final LineControllerView groupNameModifySwitch;

  @NonNull
  public final LineControllerView inviteApplyBar;

  @NonNull
  public final TextView inviteConfirmDesc;

  @NonNull
  public final LineControllerView inviteConfirmSwitch;

  @NonNull
  public final LineControllerView ownerTransferBar;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final ImageView topBg;

  /**
   * Typed as plain View, so any view type at top_view satisfies the lookup without a cast.
   */
  @NonNull
  public final View topView;

  /**
   * Private, so bind is the only way to build an instance. Positional arguments of the same type
   * (five LineControllerViews, two TextViews) must stay in the order bind passes them, or fields
   * will silently hold the wrong views.
   */
  private DtActivityGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dissolveGroupButton, @NonNull LineControllerView groupManagerBar,
      @NonNull ConstraintLayout groupNameModifyLayout,
      @NonNull LineControllerView groupNameModifySwitch, @NonNull LineControllerView inviteApplyBar,
      @NonNull TextView inviteConfirmDesc, @NonNull LineControllerView inviteConfirmSwitch,
      @NonNull LineControllerView ownerTransferBar, @NonNull TitleBarLayout titleBar,
      @NonNull ImageView topBg, @NonNull View topView) {
    this.rootView = rootView;
    this.dissolveGroupButton = dissolveGroupButton;
    this.groupManagerBar = groupManagerBar;
    this.groupNameModifyLayout = groupNameModifyLayout;
    this.groupNameModifySwitch = groupNameModifySwitch;
    this.inviteApplyBar = inviteApplyBar;
    this.inviteConfirmDesc = inviteConfirmDesc;
    this.inviteConfirmSwitch = inviteConfirmSwitch;
    this.ownerTransferBar = ownerTransferBar;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so LayoutInflater returns the inflated ConstraintLayout rather than the
    // parent; the parent, when present, only supplies layout parameters.
    View root = inflater.inflate(R.layout.dt_activity_group_manager, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityGroupManagerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set, and the lines after the block
    // turn that id into an error message; success returns from inside the block.
    missingId: {
      id = R.id.dissolve_group_button;
      TextView dissolveGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (dissolveGroupButton == null) {
        break missingId;
      }

      id = R.id.group_manager_bar;
      LineControllerView groupManagerBar = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerBar == null) {
        break missingId;
      }

      id = R.id.group_name_modify_layout;
      ConstraintLayout groupNameModifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameModifyLayout == null) {
        break missingId;
      }

      id = R.id.group_name_modify_switch;
      LineControllerView groupNameModifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupNameModifySwitch == null) {
        break missingId;
      }

      id = R.id.invite_apply_bar;
      LineControllerView inviteApplyBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteApplyBar == null) {
        break missingId;
      }

      id = R.id.invite_confirm_desc;
      TextView inviteConfirmDesc = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmDesc == null) {
        break missingId;
      }

      id = R.id.invite_confirm_switch;
      LineControllerView inviteConfirmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmSwitch == null) {
        break missingId;
      }

      id = R.id.owner_transfer_bar;
      LineControllerView ownerTransferBar = ViewBindings.findChildViewById(rootView, id);
      if (ownerTransferBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Checked last, so a missing top_view is reported only when every earlier id was found.
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even after all lookups succeeded.
      return new DtActivityGroupManagerBinding((ConstraintLayout) rootView, dissolveGroupButton,
          groupManagerBar, groupNameModifyLayout, groupNameModifySwitch, inviteApplyBar,
          inviteConfirmDesc, inviteConfirmSwitch, ownerTransferBar, titleBar, topBg, topView);
    }
    // Resolves the failing numeric id to its package:type/entry name, so the thrown message
    // identifies the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
