/*
 * Wraps the inflated user-info dialog layout so callers reach its child views through typed fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all are found. A missing child ends in a NullPointerException naming that
 * id. The instance keeps no other state: its fields are assigned once and point at views inside
 * the inflated hierarchy.
 */
package pw.z.imchat.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances exist only
 * through bind, since the constructor is private.
 */
public final class DialogDoroomUserInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot with the narrower
   * ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four action fields are TextViews, and bind requires every one of them, so a layout lacking
   * any of them cannot be bound at all.
   */
  @NonNull
  public final TextView actionAt;

  @NonNull
  public final TextView actionChat;

  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final TextView actionSendGift;

  /**
   * avatarFrame, doroomUinfoAvatar and ivModuleAvatar are separate ImageViews with distinct ids,
   * and each must exist for bind to succeed.
   */
  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final LinearLayout bottomActionsLl;

  @NonNull
  public final ImageView doroomUinfoAvatar;

  @NonNull
  public final ImageView doroomUinfoGift;

  @NonNull
  public final ImageView doroomUinfoGiftDline;

  /**
   * The declared type must match the view class used in the layout for this id, or the assignment
   * inside bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView giftArrowBg;

  @NonNull
  public final ImageView ivModuleAvatar;

  @NonNull
  public final LinearLayout llSexAge;

  /**
   * Both RecyclerViews are only held here. This class sets no adapter or layout manager on them,
   * so they stay empty until other code configures them.
   */
  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView settleInGamesRv;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLightStatusNum;

  @NonNull
  public final TextView tvLightStatusToatal;

  @NonNull
  public final TextView tvLine;

  /**
   * uinfoContentCl, uinfoGiftCl and uinfoSignatureCl are ConstraintLayouts like the root, but
   * unlike the root they are looked up as children by id.
   */
  @NonNull
  public final ConstraintLayout uinfoContentCl;

  @NonNull
  public final ConstraintLayout uinfoGiftCl;

  @NonNull
  public final TextView uinfoId;

  @NonNull
  public final LinearLayout uinfoIdCl;

  @NonNull
  public final ImageView uinfoIdCope;

  @NonNull
  public final ImageView uinfoMore;

  @NonNull
  public final TextView uinfoName;

  @NonNull
  public final LinearLayout uinfoNameCl;

  @NonNull
  public final ImageView uinfoReport;

  @NonNull
  public final TextView uinfoSignature;

  @NonNull
  public final ConstraintLayout uinfoSignatureCl;

  /**
   * Stores each view without checks. bind reaches this call only after every lookup has returned
   * non-null, so the NonNull annotations hold for every field.
   */
  private DialogDoroomUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionAt, @NonNull TextView actionChat, @NonNull TextView actionFollow,
      @NonNull TextView actionSendGift, @NonNull ImageView avatarFrame,
      @NonNull LinearLayout bottomActionsLl, @NonNull ImageView doroomUinfoAvatar,
      @NonNull ImageView doroomUinfoGift, @NonNull ImageView doroomUinfoGiftDline,
      @NonNull FrameLayout flAvatar, @NonNull ImageView giftArrowBg,
      @NonNull ImageView ivModuleAvatar, @NonNull LinearLayout llSexAge, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView settleInGamesRv, @NonNull ImageView sexIv, @NonNull TextView tvAge,
      @NonNull TextView tvLightStatusNum, @NonNull TextView tvLightStatusToatal,
      @NonNull TextView tvLine, @NonNull ConstraintLayout uinfoContentCl,
      @NonNull ConstraintLayout uinfoGiftCl, @NonNull TextView uinfoId,
      @NonNull LinearLayout uinfoIdCl, @NonNull ImageView uinfoIdCope, @NonNull ImageView uinfoMore,
      @NonNull TextView uinfoName, @NonNull LinearLayout uinfoNameCl, @NonNull ImageView uinfoReport,
      @NonNull TextView uinfoSignature, @NonNull ConstraintLayout uinfoSignatureCl) {
    this.rootView = rootView;
    this.actionAt = actionAt;
    this.actionChat = actionChat;
    this.actionFollow = actionFollow;
    this.actionSendGift = actionSendGift;
    this.avatarFrame = avatarFrame;
    this.bottomActionsLl = bottomActionsLl;
    this.doroomUinfoAvatar = doroomUinfoAvatar;
    this.doroomUinfoGift = doroomUinfoGift;
    this.doroomUinfoGiftDline = doroomUinfoGiftDline;
    this.flAvatar = flAvatar;
    this.giftArrowBg = giftArrowBg;
    this.ivModuleAvatar = ivModuleAvatar;
    this.llSexAge = llSexAge;
    this.rvGift = rvGift;
    this.settleInGamesRv = settleInGamesRv;
    this.sexIv = sexIv;
    this.tvAge = tvAge;
    this.tvLightStatusNum = tvLightStatusNum;
    this.tvLightStatusToatal = tvLightStatusToatal;
    this.tvLine = tvLine;
    this.uinfoContentCl = uinfoContentCl;
    this.uinfoGiftCl = uinfoGiftCl;
    this.uinfoId = uinfoId;
    this.uinfoIdCl = uinfoIdCl;
    this.uinfoIdCope = uinfoIdCope;
    this.uinfoMore = uinfoMore;
    this.uinfoName = uinfoName;
    this.uinfoNameCl = uinfoNameCl;
    this.uinfoReport = uinfoReport;
    this.uinfoSignature = uinfoSignature;
    this.uinfoSignatureCl = uinfoSignatureCl;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogDoroomUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DialogDoroomUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching separately below keeps the returned root the layout's own root view;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(Resources2.Layout.dialog_doroom_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing id, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view. rootView must itself be a ConstraintLayout, or the
   * cast at construction throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static DialogDoroomUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so after a break id still holds the id that was not
    // found, and the first null in this order is the one reported. Example: with uinfo_more and
    // uinfo_name both absent, uinfo_more is checked first and is the id named in the exception.
    missingId: {
      id = Resources2.Id.action_at;
      // The result is cast to the declared type on assignment. A view with this id but of another
      // class therefore throws ClassCastException here instead of the missing-view error.
      TextView actionAt = ViewBindings.findChildViewById(rootView, id);
      if (actionAt == null) {
        break missingId;
      }

      id = Resources2.Id.action_chat;
      TextView actionChat = ViewBindings.findChildViewById(rootView, id);
      if (actionChat == null) {
        break missingId;
      }

      id = Resources2.Id.action_follow;
      TextView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = Resources2.Id.action_send_gift;
      TextView actionSendGift = ViewBindings.findChildViewById(rootView, id);
      if (actionSendGift == null) {
        break missingId;
      }

      id = Resources2.Id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = Resources2.Id.bottom_actions_ll;
      LinearLayout bottomActionsLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsLl == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_uinfo_avatar;
      ImageView doroomUinfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (doroomUinfoAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_uinfo_gift;
      ImageView doroomUinfoGift = ViewBindings.findChildViewById(rootView, id);
      if (doroomUinfoGift == null) {
        break missingId;
      }

      id = Resources2.Id.doroom_uinfo_gift_dline;
      ImageView doroomUinfoGiftDline = ViewBindings.findChildViewById(rootView, id);
      if (doroomUinfoGiftDline == null) {
        break missingId;
      }

      // flAvatar is looked up on its own; bind does not check which of the other views sit inside
      // it.
      id = Resources2.Id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.gift_arrow_bg;
      ImageView giftArrowBg = ViewBindings.findChildViewById(rootView, id);
      if (giftArrowBg == null) {
        break missingId;
      }

      id = Resources2.Id.iv_module_avatar;
      ImageView ivModuleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.ll_sex_age;
      LinearLayout llSexAge = ViewBindings.findChildViewById(rootView, id);
      if (llSexAge == null) {
        break missingId;
      }

      id = Resources2.Id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = Resources2.Id.settleInGamesRv;
      RecyclerView settleInGamesRv = ViewBindings.findChildViewById(rootView, id);
      if (settleInGamesRv == null) {
        break missingId;
      }

      id = Resources2.Id.sex_iv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = Resources2.Id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = Resources2.Id.tvLightStatusNum;
      TextView tvLightStatusNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLightStatusNum == null) {
        break missingId;
      }

      id = Resources2.Id.tvLightStatusToatal;
      TextView tvLightStatusToatal = ViewBindings.findChildViewById(rootView, id);
      if (tvLightStatusToatal == null) {
        break missingId;
      }

      id = Resources2.Id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_content_cl;
      ConstraintLayout uinfoContentCl = ViewBindings.findChildViewById(rootView, id);
      if (uinfoContentCl == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_gift_cl;
      ConstraintLayout uinfoGiftCl = ViewBindings.findChildViewById(rootView, id);
      if (uinfoGiftCl == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_id;
      TextView uinfoId = ViewBindings.findChildViewById(rootView, id);
      if (uinfoId == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_id_cl;
      LinearLayout uinfoIdCl = ViewBindings.findChildViewById(rootView, id);
      if (uinfoIdCl == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_id_cope;
      ImageView uinfoIdCope = ViewBindings.findChildViewById(rootView, id);
      if (uinfoIdCope == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_more;
      ImageView uinfoMore = ViewBindings.findChildViewById(rootView, id);
      if (uinfoMore == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_name;
      TextView uinfoName = ViewBindings.findChildViewById(rootView, id);
      if (uinfoName == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_name_cl;
      LinearLayout uinfoNameCl = ViewBindings.findChildViewById(rootView, id);
      if (uinfoNameCl == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_report;
      ImageView uinfoReport = ViewBindings.findChildViewById(rootView, id);
      if (uinfoReport == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_signature;
      TextView uinfoSignature = ViewBindings.findChildViewById(rootView, id);
      if (uinfoSignature == null) {
        break missingId;
      }

      id = Resources2.Id.uinfo_signature_cl;
      ConstraintLayout uinfoSignatureCl = ViewBindings.findChildViewById(rootView, id);
      if (uinfoSignatureCl == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The argument order
      // must match the constructor's parameter order: many parameters share a type, so a swap
      // would still compile and silently mislabel views.
      return new DialogDoroomUserInfoBinding((ConstraintLayout) rootView, actionAt, actionChat,
          actionFollow, actionSendGift, avatarFrame, bottomActionsLl, doroomUinfoAvatar,
          doroomUinfoGift, doroomUinfoGiftDline, flAvatar, giftArrowBg, ivModuleAvatar, llSexAge,
          rvGift, settleInGamesRv, sexIv, tvAge, tvLightStatusNum, tvLightStatusToatal, tvLine,
          uinfoContentCl, uinfoGiftCl, uinfoId, uinfoIdCl, uinfoIdCope, uinfoMore, uinfoName,
          uinfoNameCl, uinfoReport, uinfoSignature, uinfoSignatureCl);
    }
    // getResourceName yields a package:type/entry string, so a missing uinfo_more is reported as
    // <package>:id/uinfo_more. It throws Resources.NotFoundException if id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no fallback or partial binding: any mismatch between layout and binding fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
