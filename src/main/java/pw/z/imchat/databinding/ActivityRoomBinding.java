/*
 * Holds typed references to the views of the activity_room layout and builds them in a single
 * pass. The two inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind looks up every required child by id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name. Otherwise it passes the root and all 40 children
 * to the private constructor. After that the instance only exposes its fields and getRoot: nothing
 * is looked up again, so the references stay tied to the tree they were bound from.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.trtc.uikit.livekit.component.barrage.BarrageInputView;

import pw.imchat.Resources2;
import pw.z.imchat.view.DoChatRecyclerView;
import pw.z.imchat.view.RoomSeatView;

public final class ActivityRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyMicNumber;

  @NonNull
  public final BarrageInputView doroomBottomChat;

  @NonNull
  public final ConstraintLayout doroomBottomCl;

  @NonNull
  public final LinearLayout doroomOnlineUserList;

  @NonNull
  public final TextView doroomProhibitChatTip;

  @NonNull
  public final SVGAImageView giftAnimSvga;

  @NonNull
  public final TextView roomBottomCancelUpMic;

  @NonNull
  public final TextView roomBottomDownMic;

  @NonNull
  public final ImageView roomBottomGift;

  @NonNull
  public final ImageView roomBottomMic;

  @NonNull
  public final LinearLayout roomBottomMicApplyCl;

  @NonNull
  public final TextView roomBottomUpMic;

  @NonNull
  public final DoChatRecyclerView roomChatMsgRv;

  @NonNull
  public final ImageView roomExitIv;

  @NonNull
  public final TextView roomFollowStateView;

  @NonNull
  public final TextView roomGg;

  @NonNull
  public final TextView roomHasNewMsgTip;

  @NonNull
  public final ConstraintLayout roomHeadCl;

  @NonNull
  public final RoundCornerImageView roomIcon;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final ConstraintLayout roomInfoCl;

  @NonNull
  public final LinearLayout roomInfoLl;

  @NonNull
  public final RelativeLayout roomInfoRl;

  /**
   * roomMember1 to roomMember3 are three separate fields rather than an array, so code that
   * handles them must name each one.
   */
  @NonNull
  public final RoundCornerImageView roomMember1;

  @NonNull
  public final RoundCornerImageView roomMember2;

  @NonNull
  public final RoundCornerImageView roomMember3;

  @NonNull
  public final TextView roomMemberNum;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView roomPhb;

  /**
   * Eight numbered seats plus roomSeatBoss and roomSeatHost make ten RoomSeatView fields. Each is
   * bound to its own id in bind, and none of them is optional.
   */
  @NonNull
  public final RoomSeatView roomSeat1;

  @NonNull
  public final RoomSeatView roomSeat2;

  @NonNull
  public final RoomSeatView roomSeat3;

  @NonNull
  public final RoomSeatView roomSeat4;

  @NonNull
  public final RoomSeatView roomSeat5;

  @NonNull
  public final RoomSeatView roomSeat6;

  @NonNull
  public final RoomSeatView roomSeat7;

  @NonNull
  public final RoomSeatView roomSeat8;

  @NonNull
  public final RoomSeatView roomSeatBoss;

  @NonNull
  public final RoomSeatView roomSeatHost;

  /**
   * Typed as plain View, so bind accepts any view class carrying the top_view id.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * The assignments follow the same order as the field declarations.
   */
  private ActivityRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyMicNumber,
      @NonNull BarrageInputView doroomBottomChat, @NonNull ConstraintLayout doroomBottomCl,
      @NonNull LinearLayout doroomOnlineUserList, @NonNull TextView doroomProhibitChatTip,
      @NonNull SVGAImageView giftAnimSvga, @NonNull TextView roomBottomCancelUpMic,
      @NonNull TextView roomBottomDownMic, @NonNull ImageView roomBottomGift,
      @NonNull ImageView roomBottomMic, @NonNull LinearLayout roomBottomMicApplyCl,
      @NonNull TextView roomBottomUpMic, @NonNull DoChatRecyclerView roomChatMsgRv,
      @NonNull ImageView roomExitIv, @NonNull TextView roomFollowStateView, @NonNull TextView roomGg,
      @NonNull TextView roomHasNewMsgTip, @NonNull ConstraintLayout roomHeadCl,
      @NonNull RoundCornerImageView roomIcon, @NonNull TextView roomId,
      @NonNull ConstraintLayout roomInfoCl, @NonNull LinearLayout roomInfoLl,
      @NonNull RelativeLayout roomInfoRl, @NonNull RoundCornerImageView roomMember1,
      @NonNull RoundCornerImageView roomMember2, @NonNull RoundCornerImageView roomMember3,
      @NonNull TextView roomMemberNum, @NonNull TextView roomName, @NonNull TextView roomPhb,
      @NonNull RoomSeatView roomSeat1, @NonNull RoomSeatView roomSeat2,
      @NonNull RoomSeatView roomSeat3, @NonNull RoomSeatView roomSeat4,
      @NonNull RoomSeatView roomSeat5, @NonNull RoomSeatView roomSeat6,
      @NonNull RoomSeatView roomSeat7, @NonNull RoomSeatView roomSeat8,
      @NonNull RoomSeatView roomSeatBoss, @NonNull RoomSeatView roomSeatHost,
      @NonNull View topView) {
    this.rootView = rootView;
    this.applyMicNumber = applyMicNumber;
    this.doroomBottomChat = doroomBottomChat;
    this.doroomBottomCl = doroomBottomCl;
    this.doroomOnlineUserList = doroomOnlineUserList;
    this.doroomProhibitChatTip = doroomProhibitChatTip;
    this.giftAnimSvga = giftAnimSvga;
    this.roomBottomCancelUpMic = roomBottomCancelUpMic;
    this.roomBottomDownMic = roomBottomDownMic;
    this.roomBottomGift = roomBottomGift;
    this.roomBottomMic = roomBottomMic;
    this.roomBottomMicApplyCl = roomBottomMicApplyCl;
    this.roomBottomUpMic = roomBottomUpMic;
    this.roomChatMsgRv = roomChatMsgRv;
    this.roomExitIv = roomExitIv;
    this.roomFollowStateView = roomFollowStateView;
    this.roomGg = roomGg;
    this.roomHasNewMsgTip = roomHasNewMsgTip;
    this.roomHeadCl = roomHeadCl;
    this.roomIcon = roomIcon;
    this.roomId = roomId;
    this.roomInfoCl = roomInfoCl;
    this.roomInfoLl = roomInfoLl;
    this.roomInfoRl = roomInfoRl;
    this.roomMember1 = roomMember1;
    this.roomMember2 = roomMember2;
    this.roomMember3 = roomMember3;
    this.roomMemberNum = roomMemberNum;
    this.roomName = roomName;
    this.roomPhb = roomPhb;
    this.roomSeat1 = roomSeat1;
    this.roomSeat2 = roomSeat2;
    this.roomSeat3 = roomSeat3;
    this.roomSeat4 = roomSeat4;
    this.roomSeat5 = roomSeat5;
    this.roomSeat6 = roomSeat6;
    this.roomSeat7 = roomSeat7;
    this.roomSeat8 = roomSeat8;
    this.roomSeatBoss = roomSeatBoss;
    this.roomSeatHost = roomSeatHost;
    this.topView = topView;
  }

  /**
   * This is the view to attach or set as content. Every public field is a view that bind found
   * beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot derive layout params for the root, so the root's layout_*
   * attributes take no effect until something attaches it with its own params.
   */
  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // always false in this call and is done by addView below, so root is the layout's own root and
    // never the parent.
    View root = inflater.inflate(Resources2.Layout.activity_room, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was absent. Only a full pass of all 40 lookups reaches the constructor.
    missingId: {
      id = Resources2.Id.apply_mic_number;
      // findChildViewById searches beneath rootView for the id. Its result is cast to the declared
      // local type on assignment, so a view of a different class with this id throws
      // ClassCastException rather than yielding null.
      TextView applyMicNumber = ViewBindings.findChildViewById(rootView, id);
      if (applyMicNumber == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_chat;
      BarrageInputView doroomBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomChat == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_cl;
      ConstraintLayout doroomBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomCl == null) {
        break missingId;
      }

      id = Resources2.Id.doroomOnlineUserList;
      LinearLayout doroomOnlineUserList = ViewBindings.findChildViewById(rootView, id);
      if (doroomOnlineUserList == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_prohibit_chat_tip;
      TextView doroomProhibitChatTip = ViewBindings.findChildViewById(rootView, id);
      if (doroomProhibitChatTip == null) {
        break missingId;
      }

      id = Resources2.Id.gift_anim_svga;
      SVGAImageView giftAnimSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimSvga == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_cancel_up_mic;
      TextView roomBottomCancelUpMic = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomCancelUpMic == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_down_mic;
      TextView roomBottomDownMic = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomDownMic == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_gift;
      ImageView roomBottomGift = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomGift == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_mic;
      ImageView roomBottomMic = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomMic == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_mic_apply_cl;
      LinearLayout roomBottomMicApplyCl = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomMicApplyCl == null) {
        break missingId;
      }

      id = Resources2.Id.room_bottom_up_mic;
      TextView roomBottomUpMic = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomUpMic == null) {
        break missingId;
      }

      id = Resources2.Id.room_chat_msg_rv;
      DoChatRecyclerView roomChatMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (roomChatMsgRv == null) {
        break missingId;
      }

      id = Resources2.Id.room_exit_iv;
      ImageView roomExitIv = ViewBindings.findChildViewById(rootView, id);
      if (roomExitIv == null) {
        break missingId;
      }

      id = Resources2.Id.room_follow_state_view;
      TextView roomFollowStateView = ViewBindings.findChildViewById(rootView, id);
      if (roomFollowStateView == null) {
        break missingId;
      }

      id = Resources2.Id.room_gg;
      TextView roomGg = ViewBindings.findChildViewById(rootView, id);
      if (roomGg == null) {
        break missingId;
      }

      id = Resources2.Id.room_has_new_msg_tip;
      TextView roomHasNewMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (roomHasNewMsgTip == null) {
        break missingId;
      }

      id = Resources2.Id.room_head_cl;
      ConstraintLayout roomHeadCl = ViewBindings.findChildViewById(rootView, id);
      if (roomHeadCl == null) {
        break missingId;
      }

      id = Resources2.Id.room_icon;
      RoundCornerImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = Resources2.Id.room_id;
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      id = Resources2.Id.room_info_cl;
      ConstraintLayout roomInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoCl == null) {
        break missingId;
      }

      id = Resources2.Id.room_info_ll;
      LinearLayout roomInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoLl == null) {
        break missingId;
      }

      id = Resources2.Id.room_info_rl;
      RelativeLayout roomInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoRl == null) {
        break missingId;
      }

      id = Resources2.Id.room_member_1;
      RoundCornerImageView roomMember1 = ViewBindings.findChildViewById(rootView, id);
      if (roomMember1 == null) {
        break missingId;
      }

      id = Resources2.Id.room_member_2;
      RoundCornerImageView roomMember2 = ViewBindings.findChildViewById(rootView, id);
      if (roomMember2 == null) {
        break missingId;
      }

      id = Resources2.Id.room_member_3;
      RoundCornerImageView roomMember3 = ViewBindings.findChildViewById(rootView, id);
      if (roomMember3 == null) {
        break missingId;
      }

      id = Resources2.Id.room_member_num;
      TextView roomMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberNum == null) {
        break missingId;
      }

      id = Resources2.Id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = Resources2.Id.room_phb;
      TextView roomPhb = ViewBindings.findChildViewById(rootView, id);
      if (roomPhb == null) {
        break missingId;
      }

      // The order decides only which error is reported. If room_seat_3 and top_view were both
      // absent, the loop breaks here first and the message names room_seat_3; top_view is never
      // searched.
      id = Resources2.Id.room_seat_1;
      RoomSeatView roomSeat1 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat1 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_2;
      RoomSeatView roomSeat2 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat2 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_3;
      RoomSeatView roomSeat3 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat3 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_4;
      RoomSeatView roomSeat4 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat4 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_5;
      RoomSeatView roomSeat5 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat5 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_6;
      RoomSeatView roomSeat6 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat6 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_7;
      RoomSeatView roomSeat7 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat7 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_8;
      RoomSeatView roomSeat8 = ViewBindings.findChildViewById(rootView, id);
      if (roomSeat8 == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_boss;
      RoomSeatView roomSeatBoss = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatBoss == null) {
        break missingId;
      }

      id = Resources2.Id.room_seat_host;
      RoomSeatView roomSeatHost = ViewBindings.findChildViewById(rootView, id);
      if (roomSeatHost == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      // Because the local is a plain View, only absence fails this lookup; the class of the view
      // is not checked.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast applies to rootView itself, which no lookup above checked. A root that is not a
      // ConstraintLayout throws ClassCastException here even after all 40 children were found.
      return new ActivityRoomBinding((ConstraintLayout) rootView, applyMicNumber, doroomBottomChat,
          doroomBottomCl, doroomOnlineUserList, doroomProhibitChatTip, giftAnimSvga,
          roomBottomCancelUpMic, roomBottomDownMic, roomBottomGift, roomBottomMic,
          roomBottomMicApplyCl, roomBottomUpMic, roomChatMsgRv, roomExitIv, roomFollowStateView,
          roomGg, roomHasNewMsgTip, roomHeadCl, roomIcon, roomId, roomInfoCl, roomInfoLl,
          roomInfoRl, roomMember1, roomMember2, roomMember3, roomMemberNum, roomName, roomPhb,
          roomSeat1, roomSeat2, roomSeat3, roomSeat4, roomSeat5, roomSeat6, roomSeat7, roomSeat8,
          roomSeatBoss, roomSeatHost, topView);
    }
    // Reached only through a break, so id holds the failing id. getResourceName turns it into the
    // package:type/entry form for the message, and can itself throw Resources.NotFoundException if
    // the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate either get a fully
    // populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
