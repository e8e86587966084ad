/*
 * Gives typed, final references to the children of one activity layout, so callers read fields
 * instead of looking views up by id. An instance is made in one of two ways: an inflate overload
 * inflates the layout and hands the new root to bind, or a caller passes bind a view tree already
 * inflated from that layout. bind resolves each child by id in a fixed order and only then calls
 * the private constructor, so no instance exists with a null field. Besides every id being
 * present, the root itself must be a ConstraintLayout and each found view must match its field's
 * class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.trtc.uikit.livekit.component.barrage.BarrageInputView;

import pw.imchat.Resources2;
import pw.z.imchat.view.DoChatRecyclerView;
import pw.z.imchat.view.DoRoomBossSeatView;
import pw.z.imchat.view.DoRoomHostSeatView;
import pw.z.imchat.view.DoRoomSeatView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * found when bind ran; a child removed or replaced in the tree afterwards is still the one held
 * here.
 */
public final class ActivityDispatchOrderRoomBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, which narrows the ViewBinding return type
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bossSeatStateCl;

  @NonNull
  public final TextView bossSeatStateTitle;

  /**
   * Typed as the Material library's BaselineLayout, so the view carrying chat_content_top_baseline
   * must be that class or a subclass; a different class makes the lookup in bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BaselineLayout chatContentTopBaseline;

  @NonNull
  public final TextView doroomBossMicQueue;

  @NonNull
  public final BarrageInputView doroomBottomChat;

  @NonNull
  public final ConstraintLayout doroomBottomCl;

  @NonNull
  public final TextView doroomBottomDownMic;

  @NonNull
  public final ImageView doroomBottomGift;

  @NonNull
  public final ImageView doroomBottomMic;

  @NonNull
  public final ImageView doroomBottomMore;

  @NonNull
  public final TextView doroomBottomPlaceAnOlder;

  @NonNull
  public final DoChatRecyclerView doroomChatMsgRv;

  @NonNull
  public final TextView doroomGg;

  @NonNull
  public final TextView doroomHasNewMsgTip;

  @NonNull
  public final LinearLayout doroomOnlineUserList;

  @NonNull
  public final TextView doroomProhibitChatTip;

  @NonNull
  public final TextView doroomWaitingPalymentNumber;

  @NonNull
  public final LinearLayout duringTheAudition;

  @NonNull
  public final TextView endOfService;

  @NonNull
  public final SVGAImageView giftAnimSvga;

  @NonNull
  public final LinearLayout orderStateActionLl;

  @NonNull
  public final TextView orderingOnTheMic;

  @NonNull
  public final TextView placeAnOrder;

  @NonNull
  public final TextView placeAnOrderRepublish;

  @NonNull
  public final ConstraintLayout playmateSeatCl;

  @NonNull
  public final RecyclerView postInfoRv;

  @NonNull
  public final ImageView roomExitIv;

  @NonNull
  public final ConstraintLayout roomHeadCl;

  @NonNull
  public final RoundCornerImageView roomIcon;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final ConstraintLayout roomInfoCl;

  @NonNull
  public final RelativeLayout roomInfoRl;

  /**
   * roomMember1 to roomMember3 are three separate fields for ids room_member_1 to room_member_3,
   * not a list, so code that fills them must address each field by name.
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
  public final TextView roomModelTv;

  @NonNull
  public final TextView roomName;

  /**
   * seat0 through seat7 are eight separate DoRoomSeatView fields bound to seat_0 through seat_7;
   * there is no array, so any code that picks a seat by number has to map that number to a field
   * itself.
   */
  @NonNull
  public final DoRoomSeatView seat0;

  @NonNull
  public final DoRoomSeatView seat1;

  @NonNull
  public final DoRoomSeatView seat2;

  @NonNull
  public final DoRoomSeatView seat3;

  @NonNull
  public final DoRoomSeatView seat4;

  @NonNull
  public final DoRoomSeatView seat5;

  @NonNull
  public final DoRoomSeatView seat6;

  @NonNull
  public final DoRoomSeatView seat7;

  /**
   * seatBoss and seatHost are typed with their own classes, DoRoomBossSeatView and
   * DoRoomHostSeatView, apart from the DoRoomSeatView type of seat0 to seat7, and each is checked
   * against its own class in bind.
   */
  @NonNull
  public final DoRoomBossSeatView seatBoss;

  /**
   * Like chatContentTopBaseline, this is a BaselineLayout and is checked against that class when
   * bind looks it up.
   */
  @NonNull
  public final BaselineLayout seatBossGuideline;

  @NonNull
  public final DoRoomHostSeatView seatHost;

  @NonNull
  public final ImageView stageView;

  @NonNull
  public final TextView startAuditioning;

  /**
   * Declared as plain View, so the view with id top_view passes bind whatever its class; only its
   * absence fails.
   */
  @NonNull
  public final View topView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Parameters follow the
   * field order, and many neighbours share a type (many TextView, eight DoRoomSeatView), so
   * swapping two arguments of one type still compiles but wires fields to the wrong views; the
   * order here and in the call in bind must be changed together.
   */
  private ActivityDispatchOrderRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bossSeatStateCl, @NonNull TextView bossSeatStateTitle,
      @NonNull BaselineLayout chatContentTopBaseline, @NonNull TextView doroomBossMicQueue,
      @NonNull BarrageInputView doroomBottomChat, @NonNull ConstraintLayout doroomBottomCl,
      @NonNull TextView doroomBottomDownMic, @NonNull ImageView doroomBottomGift,
      @NonNull ImageView doroomBottomMic, @NonNull ImageView doroomBottomMore,
      @NonNull TextView doroomBottomPlaceAnOlder, @NonNull DoChatRecyclerView doroomChatMsgRv,
      @NonNull TextView doroomGg, @NonNull TextView doroomHasNewMsgTip,
      @NonNull LinearLayout doroomOnlineUserList, @NonNull TextView doroomProhibitChatTip,
      @NonNull TextView doroomWaitingPalymentNumber, @NonNull LinearLayout duringTheAudition,
      @NonNull TextView endOfService, @NonNull SVGAImageView giftAnimSvga,
      @NonNull LinearLayout orderStateActionLl, @NonNull TextView orderingOnTheMic,
      @NonNull TextView placeAnOrder, @NonNull TextView placeAnOrderRepublish,
      @NonNull ConstraintLayout playmateSeatCl, @NonNull RecyclerView postInfoRv,
      @NonNull ImageView roomExitIv, @NonNull ConstraintLayout roomHeadCl,
      @NonNull RoundCornerImageView roomIcon, @NonNull TextView roomId,
      @NonNull ConstraintLayout roomInfoCl, @NonNull RelativeLayout roomInfoRl,
      @NonNull RoundCornerImageView roomMember1, @NonNull RoundCornerImageView roomMember2,
      @NonNull RoundCornerImageView roomMember3, @NonNull TextView roomMemberNum,
      @NonNull TextView roomModelTv, @NonNull TextView roomName, @NonNull DoRoomSeatView seat0,
      @NonNull DoRoomSeatView seat1, @NonNull DoRoomSeatView seat2, @NonNull DoRoomSeatView seat3,
      @NonNull DoRoomSeatView seat4, @NonNull DoRoomSeatView seat5, @NonNull DoRoomSeatView seat6,
      @NonNull DoRoomSeatView seat7, @NonNull DoRoomBossSeatView seatBoss,
      @NonNull BaselineLayout seatBossGuideline, @NonNull DoRoomHostSeatView seatHost,
      @NonNull ImageView stageView, @NonNull TextView startAuditioning, @NonNull View topView) {
    // No null checks are done here; the values are non-null only because bind breaks out before
    // construction whenever a lookup returns null.
    this.rootView = rootView;
    this.bossSeatStateCl = bossSeatStateCl;
    this.bossSeatStateTitle = bossSeatStateTitle;
    this.chatContentTopBaseline = chatContentTopBaseline;
    this.doroomBossMicQueue = doroomBossMicQueue;
    this.doroomBottomChat = doroomBottomChat;
    this.doroomBottomCl = doroomBottomCl;
    this.doroomBottomDownMic = doroomBottomDownMic;
    this.doroomBottomGift = doroomBottomGift;
    this.doroomBottomMic = doroomBottomMic;
    this.doroomBottomMore = doroomBottomMore;
    this.doroomBottomPlaceAnOlder = doroomBottomPlaceAnOlder;
    this.doroomChatMsgRv = doroomChatMsgRv;
    this.doroomGg = doroomGg;
    this.doroomHasNewMsgTip = doroomHasNewMsgTip;
    this.doroomOnlineUserList = doroomOnlineUserList;
    this.doroomProhibitChatTip = doroomProhibitChatTip;
    this.doroomWaitingPalymentNumber = doroomWaitingPalymentNumber;
    this.duringTheAudition = duringTheAudition;
    this.endOfService = endOfService;
    this.giftAnimSvga = giftAnimSvga;
    this.orderStateActionLl = orderStateActionLl;
    this.orderingOnTheMic = orderingOnTheMic;
    this.placeAnOrder = placeAnOrder;
    this.placeAnOrderRepublish = placeAnOrderRepublish;
    this.playmateSeatCl = playmateSeatCl;
    this.postInfoRv = postInfoRv;
    this.roomExitIv = roomExitIv;
    this.roomHeadCl = roomHeadCl;
    this.roomIcon = roomIcon;
    this.roomId = roomId;
    this.roomInfoCl = roomInfoCl;
    this.roomInfoRl = roomInfoRl;
    this.roomMember1 = roomMember1;
    this.roomMember2 = roomMember2;
    this.roomMember3 = roomMember3;
    this.roomMemberNum = roomMemberNum;
    this.roomModelTv = roomModelTv;
    this.roomName = roomName;
    this.seat0 = seat0;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seatBoss = seatBoss;
    this.seatBossGuideline = seatBossGuideline;
    this.seatHost = seatHost;
    this.stageView = stageView;
    this.startAuditioning = startAuditioning;
    this.topView = topView;
  }

  /**
   * Satisfies ViewBinding by returning the same root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root's layout attributes into LayoutParams, so whoever later places the root supplies
   * them.
   */
  @NonNull
  public static ActivityDispatchOrderRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's LayoutParams even when attachToParent is false.
   * attachToParent true needs a non-null parent, since parent.addView is then called and a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityDispatchOrderRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach and the root is added below by hand; this keeps
    // the returned view the layout's own root, which bind needs, instead of the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(Resources2.Layout.activity_dispatch_order_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Binds to a tree already inflated from this layout, such as the root produced by inflate;
   * nothing is inflated here.
   */
  @NonNull
  public static ActivityDispatchOrderRoomBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below with break missingId. Because id is reassigned before every lookup, it still holds the
    // failing id when control leaves the block: if seat_0 to seat_2 are found but seat_3 is not,
    // the break happens with id equal to Resources2.Id.seat_3 and the error names that entry.
    missingId: {
      id = Resources2.Id.boss_seat_state_cl;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when rootView is not a ViewGroup, in which case this
      // first lookup already fails. The result is cast to the local's declared type, so a view of
      // the wrong class throws ClassCastException here instead of being reported as missing.
      ConstraintLayout bossSeatStateCl = ViewBindings.findChildViewById(rootView, id);
      if (bossSeatStateCl == null) {
        break missingId;
      }

      id = Resources2.Id.boss_seat_state_title;
      TextView bossSeatStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (bossSeatStateTitle == null) {
        break missingId;
      }

      id = Resources2.Id.chat_content_top_baseline;
      BaselineLayout chatContentTopBaseline = ViewBindings.findChildViewById(rootView, id);
      if (chatContentTopBaseline == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_boss_mic_queue;
      TextView doroomBossMicQueue = ViewBindings.findChildViewById(rootView, id);
      if (doroomBossMicQueue == null) {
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

      id = Resources2.Id.doroom_bottom_down_mic;
      TextView doroomBottomDownMic = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomDownMic == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_gift;
      ImageView doroomBottomGift = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomGift == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_mic;
      ImageView doroomBottomMic = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomMic == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_more;
      ImageView doroomBottomMore = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomMore == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_bottom_place_an_older;
      TextView doroomBottomPlaceAnOlder = ViewBindings.findChildViewById(rootView, id);
      if (doroomBottomPlaceAnOlder == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_chat_msg_rv;
      DoChatRecyclerView doroomChatMsgRv = ViewBindings.findChildViewById(rootView, id);
      if (doroomChatMsgRv == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_gg;
      TextView doroomGg = ViewBindings.findChildViewById(rootView, id);
      if (doroomGg == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_has_new_msg_tip;
      TextView doroomHasNewMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (doroomHasNewMsgTip == null) {
        break missingId;
      }

      // Unlike the other ids, this constant is written in camelCase, matching the field name
      // exactly; the lookup works the same way.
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

      id = Resources2.Id.doroom_waiting_palyment_number;
      TextView doroomWaitingPalymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (doroomWaitingPalymentNumber == null) {
        break missingId;
      }

      id = Resources2.Id.during_the_audition;
      LinearLayout duringTheAudition = ViewBindings.findChildViewById(rootView, id);
      if (duringTheAudition == null) {
        break missingId;
      }

      id = Resources2.Id.end_of_service;
      TextView endOfService = ViewBindings.findChildViewById(rootView, id);
      if (endOfService == null) {
        break missingId;
      }

      id = Resources2.Id.gift_anim_svga;
      SVGAImageView giftAnimSvga = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimSvga == null) {
        break missingId;
      }

      id = Resources2.Id.order_state_action_ll;
      LinearLayout orderStateActionLl = ViewBindings.findChildViewById(rootView, id);
      if (orderStateActionLl == null) {
        break missingId;
      }

      id = Resources2.Id.ordering_on_the_mic;
      TextView orderingOnTheMic = ViewBindings.findChildViewById(rootView, id);
      if (orderingOnTheMic == null) {
        break missingId;
      }

      id = Resources2.Id.place_an_order;
      TextView placeAnOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrder == null) {
        break missingId;
      }

      id = Resources2.Id.place_an_order_republish;
      TextView placeAnOrderRepublish = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderRepublish == null) {
        break missingId;
      }

      id = Resources2.Id.playmate_seat_cl;
      ConstraintLayout playmateSeatCl = ViewBindings.findChildViewById(rootView, id);
      if (playmateSeatCl == null) {
        break missingId;
      }

      // Typed as the base RecyclerView, so any RecyclerView subclass with id post_info_rv passes,
      // whereas doroom_chat_msg_rv above must be a DoChatRecyclerView.
      id = Resources2.Id.post_info_rv;
      RecyclerView postInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (postInfoRv == null) {
        break missingId;
      }

      id = Resources2.Id.room_exit_iv;
      ImageView roomExitIv = ViewBindings.findChildViewById(rootView, id);
      if (roomExitIv == null) {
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

      id = Resources2.Id.room_model_tv;
      TextView roomModelTv = ViewBindings.findChildViewById(rootView, id);
      if (roomModelTv == null) {
        break missingId;
      }

      id = Resources2.Id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = Resources2.Id.seat_0;
      DoRoomSeatView seat0 = ViewBindings.findChildViewById(rootView, id);
      if (seat0 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_1;
      DoRoomSeatView seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_2;
      DoRoomSeatView seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_3;
      DoRoomSeatView seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_4;
      DoRoomSeatView seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_5;
      DoRoomSeatView seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_6;
      DoRoomSeatView seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_7;
      DoRoomSeatView seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }

      id = Resources2.Id.seat_boss;
      DoRoomBossSeatView seatBoss = ViewBindings.findChildViewById(rootView, id);
      if (seatBoss == null) {
        break missingId;
      }

      id = Resources2.Id.seat_boss_guideline;
      BaselineLayout seatBossGuideline = ViewBindings.findChildViewById(rootView, id);
      if (seatBossGuideline == null) {
        break missingId;
      }

      id = Resources2.Id.seat_host;
      DoRoomHostSeatView seatHost = ViewBindings.findChildViewById(rootView, id);
      if (seatHost == null) {
        break missingId;
      }

      id = Resources2.Id.stage_view;
      ImageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      id = Resources2.Id.start_auditioning;
      TextView startAuditioning = ViewBindings.findChildViewById(rootView, id);
      if (startAuditioning == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, control reaches the constructor call, the only exit from
      // the block other than a break.
      id = Resources2.Id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has succeeded, so
      // a missing child is reported first and a root of another class fails with
      // ClassCastException only once all children were found.
      return new ActivityDispatchOrderRoomBinding((ConstraintLayout) rootView, bossSeatStateCl,
          bossSeatStateTitle, chatContentTopBaseline, doroomBossMicQueue, doroomBottomChat,
          doroomBottomCl, doroomBottomDownMic, doroomBottomGift, doroomBottomMic, doroomBottomMore,
          doroomBottomPlaceAnOlder, doroomChatMsgRv, doroomGg, doroomHasNewMsgTip,
          doroomOnlineUserList, doroomProhibitChatTip, doroomWaitingPalymentNumber, duringTheAudition,
          endOfService, giftAnimSvga, orderStateActionLl, orderingOnTheMic, placeAnOrder,
          placeAnOrderRepublish, playmateSeatCl, postInfoRv, roomExitIv, roomHeadCl, roomIcon,
          roomId, roomInfoCl, roomInfoRl, roomMember1, roomMember2, roomMember3, roomMemberNum,
          roomModelTv, roomName, seat0, seat1, seat2, seat3, seat4, seat5, seat6, seat7, seatBoss,
          seatBossGuideline, seatHost, stageView, startAuditioning, topView);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, so a missing seat_3 yields a name ending in :id/seat_3, naming the exact entry where the
    // numeric id alone would say little.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with that name appended to a fixed prefix, and
    // no binding is returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
