/*
 * Holds typed references to the views of the activity_channel_room_manage layout. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each required child by id in
 * a fixed order and calls the private constructor only after all of them are found, so every
 * public field of an instance is non-null. If a view is absent, bind stops at the first missing id
 * and throws NullPointerException naming that resource.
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

public final class ActivityChannelRoomManageBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of any other class fails with
   * ClassCastException before anything is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set only by the private constructor, which bind calls only
   * after all lookups succeed, so no field is null or reassigned later.
   */
  @NonNull
  public final FrameLayout flChannelRoomAnnouncement;

  @NonNull
  public final FrameLayout flChannelRoomAvatar;

  @NonNull
  public final FrameLayout flChannelRoomId;

  @NonNull
  public final FrameLayout flChannelRoomName;

  @NonNull
  public final FrameLayout flRoomWelcomeMsg;

  /**
   * The view with this id must be a RoundCornerImageView or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivChannelRoomAvatar;

  @NonNull
  public final LinearLayout llChannelRoomManage;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvChannelRoomAnnouncement;

  /**
   * This field and the three other ...Arrow fields are typed ImageView, while the remaining tv
   * fields are TextView.
   */
  @NonNull
  public final ImageView tvChannelRoomAnnouncementArrow;

  @NonNull
  public final ImageView tvChannelRoomAvatarArrow;

  @NonNull
  public final TextView tvChannelRoomId;

  @NonNull
  public final TextView tvChannelRoomName;

  @NonNull
  public final ImageView tvChannelRoomNameArrow;

  @NonNull
  public final TextView tvRoomWelcomeMsg;

  @NonNull
  public final ImageView tvRoomWelcomeMsgArrow;

  private ActivityChannelRoomManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChannelRoomAnnouncement, @NonNull FrameLayout flChannelRoomAvatar,
      @NonNull FrameLayout flChannelRoomId, @NonNull FrameLayout flChannelRoomName,
      @NonNull FrameLayout flRoomWelcomeMsg, @NonNull RoundCornerImageView ivChannelRoomAvatar,
      @NonNull LinearLayout llChannelRoomManage, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvChannelRoomAnnouncement, @NonNull ImageView tvChannelRoomAnnouncementArrow,
      @NonNull ImageView tvChannelRoomAvatarArrow, @NonNull TextView tvChannelRoomId,
      @NonNull TextView tvChannelRoomName, @NonNull ImageView tvChannelRoomNameArrow,
      @NonNull TextView tvRoomWelcomeMsg, @NonNull ImageView tvRoomWelcomeMsgArrow) {
    this.rootView = rootView;
    this.flChannelRoomAnnouncement = flChannelRoomAnnouncement;
    this.flChannelRoomAvatar = flChannelRoomAvatar;
    this.flChannelRoomId = flChannelRoomId;
    this.flChannelRoomName = flChannelRoomName;
    this.flRoomWelcomeMsg = flRoomWelcomeMsg;
    this.ivChannelRoomAvatar = ivChannelRoomAvatar;
    this.llChannelRoomManage = llChannelRoomManage;
    this.titleBar = titleBar;
    this.tvChannelRoomAnnouncement = tvChannelRoomAnnouncement;
    this.tvChannelRoomAnnouncementArrow = tvChannelRoomAnnouncementArrow;
    this.tvChannelRoomAvatarArrow = tvChannelRoomAvatarArrow;
    this.tvChannelRoomId = tvChannelRoomId;
    this.tvChannelRoomName = tvChannelRoomName;
    this.tvChannelRoomNameArrow = tvChannelRoomNameArrow;
    this.tvRoomWelcomeMsg = tvRoomWelcomeMsg;
    this.tvRoomWelcomeMsgArrow = tvRoomWelcomeMsgArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and stays
   * detached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityChannelRoomManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelRoomManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout root rather than
    // the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_channel_room_manage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelRoomManageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each step sets id and then breaks on null. If both fl_channel_room_id and titleBar were
    // absent, only fl_channel_room_id would be reported, and the lookups after it would never run.
    missingId: {
      id = R.id.fl_channel_room_announcement;
      // The result is cast to the assigned type, so an id that belongs to another view class
      // throws ClassCastException here instead of taking the null path.
      FrameLayout flChannelRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (flChannelRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.fl_channel_room_avatar;
      FrameLayout flChannelRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flChannelRoomAvatar == null) {
        break missingId;
      }

      id = R.id.fl_channel_room_id;
      FrameLayout flChannelRoomId = ViewBindings.findChildViewById(rootView, id);
      if (flChannelRoomId == null) {
        break missingId;
      }

      id = R.id.fl_channel_room_name;
      FrameLayout flChannelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (flChannelRoomName == null) {
        break missingId;
      }

      id = R.id.fl_room_welcome_msg;
      FrameLayout flRoomWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (flRoomWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.iv_channel_room_avatar;
      RoundCornerImageView ivChannelRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelRoomAvatar == null) {
        break missingId;
      }

      id = R.id.ll_channel_room_manage;
      LinearLayout llChannelRoomManage = ViewBindings.findChildViewById(rootView, id);
      if (llChannelRoomManage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_announcement;
      TextView tvChannelRoomAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_announcement_arrow;
      ImageView tvChannelRoomAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_avatar_arrow;
      ImageView tvChannelRoomAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomAvatarArrow == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_id;
      TextView tvChannelRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomId == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_name;
      TextView tvChannelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomName == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_name_arrow;
      ImageView tvChannelRoomNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_room_welcome_msg;
      TextView tvRoomWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_welcome_msg_arrow;
      ImageView tvRoomWelcomeMsgArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomWelcomeMsgArrow == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityChannelRoomManageBinding((ConstraintLayout) rootView,
          flChannelRoomAnnouncement, flChannelRoomAvatar, flChannelRoomId, flChannelRoomName,
          flRoomWelcomeMsg, ivChannelRoomAvatar, llChannelRoomManage, titleBar,
          tvChannelRoomAnnouncement, tvChannelRoomAnnouncementArrow, tvChannelRoomAvatarArrow,
          tvChannelRoomId, tvChannelRoomName, tvChannelRoomNameArrow, tvRoomWelcomeMsg,
          tvRoomWelcomeMsgArrow);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
