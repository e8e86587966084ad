/*
 * Holds typed references to the views of the channel management layout and builds them in one
 * pass. Either inflate overload inflates R.layout.activity_channel_manage and hands the root to
 * bind. bind looks up sixteen child ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. The private constructor runs only after
 * every lookup has succeeded, so a binding object never holds a partly filled set of views.
 * Callers take getRoot for the content view and use the public fields to reach the rows, icons,
 * arrows and action texts.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityChannelManageBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and handed out only through getRoot, and it is
   * typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FrameLayout flId;

  @NonNull
  public final FrameLayout flMember;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundCornerImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llChannelManage;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChannelDelete;

  @NonNull
  public final TextView tvChannelExit;

  /**
   * Declared as ImageView despite its tv prefix, and bind looks it up with that type. The same
   * holds for tvChannelMember, tvChannelNameArrow and tvSelectIconArrow, so a view of an
   * incompatible class under any of these ids makes bind throw a ClassCastException.
   */
  @NonNull
  public final ImageView tvChannelGroup;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final ImageView tvChannelMember;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final ImageView tvChannelNameArrow;

  @NonNull
  public final ImageView tvSelectIconArrow;

  /**
   * Only bind calls this, and only after all seventeen arguments have been checked as non-null, so
   * every field is assigned exactly once and never holds null.
   */
  private ActivityChannelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGroup, @NonNull FrameLayout flIcon, @NonNull FrameLayout flId,
      @NonNull FrameLayout flMember, @NonNull FrameLayout flName,
      @NonNull RoundCornerImageView ivSelectIcon, @NonNull LinearLayout llChannelManage,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvChannelDelete,
      @NonNull TextView tvChannelExit, @NonNull ImageView tvChannelGroup,
      @NonNull TextView tvChannelId, @NonNull ImageView tvChannelMember,
      @NonNull TextView tvChannelName, @NonNull ImageView tvChannelNameArrow,
      @NonNull ImageView tvSelectIconArrow) {
    this.rootView = rootView;
    this.flGroup = flGroup;
    this.flIcon = flIcon;
    this.flId = flId;
    this.flMember = flMember;
    this.flName = flName;
    this.ivSelectIcon = ivSelectIcon;
    this.llChannelManage = llChannelManage;
    this.titleBar = titleBar;
    this.tvChannelDelete = tvChannelDelete;
    this.tvChannelExit = tvChannelExit;
    this.tvChannelGroup = tvChannelGroup;
    this.tvChannelId = tvChannelId;
    this.tvChannelMember = tvChannelMember;
    this.tvChannelName = tvChannelName;
    this.tvChannelNameArrow = tvChannelNameArrow;
    this.tvSelectIconArrow = tvSelectIconArrow;
  }

  /**
   * Returns the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false. This lets the inflater build
    // the root's layout params from the parent without adding the root to it.
    View root = inflater.inflate(R.layout.activity_channel_manage, parent, false);
    // Attaching is done here with addView instead, so attachToParent may be true only when parent
    // is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. When several views are missing, the error names the earliest
   * one in this sequence: with fl_group and titleBar both absent, the message names fl_group.
   */
  @NonNull
  public static ActivityChannelManageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_group;
      FrameLayout flGroup = ViewBindings.findChildViewById(rootView, id);
      if (flGroup == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fl_id;
      FrameLayout flId = ViewBindings.findChildViewById(rootView, id);
      if (flId == null) {
        break missingId;
      }

      id = R.id.fl_member;
      FrameLayout flMember = ViewBindings.findChildViewById(rootView, id);
      if (flMember == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      RoundCornerImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_channel_manage;
      LinearLayout llChannelManage = ViewBindings.findChildViewById(rootView, id);
      if (llChannelManage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_delete;
      TextView tvChannelDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelDelete == null) {
        break missingId;
      }

      id = R.id.tv_channel_exit;
      TextView tvChannelExit = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelExit == null) {
        break missingId;
      }

      id = R.id.tv_channel_group;
      ImageView tvChannelGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelGroup == null) {
        break missingId;
      }

      id = R.id.tv_channel_id;
      TextView tvChannelId = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tv_channel_member;
      ImageView tvChannelMember = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelMember == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_name_arrow;
      ImageView tvChannelNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_icon_arrow;
      ImageView tvSelectIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIconArrow == null) {
        break missingId;
      }

      // This cast runs only after all sixteen lookups have succeeded. A root that is not a
      // ConstraintLayout throws a ClassCastException here rather than the missing-view error.
      return new ActivityChannelManageBinding((ConstraintLayout) rootView, flGroup, flIcon, flId,
          flMember, flName, ivSelectIcon, llChannelManage, titleBar, tvChannelDelete, tvChannelExit,
          tvChannelGroup, tvChannelId, tvChannelMember, tvChannelName, tvChannelNameArrow,
          tvSelectIconArrow);
    }
    // This line is reached only through a break, so id still holds the one lookup that failed.
    // getResourceName turns that int into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
