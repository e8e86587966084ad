/*
 * Turns the activity_post_detail layout into one object of typed child views. inflate builds the
 * view tree from the resource and hands its root to bind, or a caller passes an already inflated
 * root to bind directly. bind looks up every child by id under that root and only then calls the
 * private constructor, so a caller gets either a complete binding or an exception naming a missing
 * id. The binding holds references only and keeps no other state.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * Typed references to the views of the activity_post_detail layout, resolved once in bind. Every
 * field is non-null, because an instance is only created after all twenty-five children have been
 * found.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose return type narrows the View declared by
   * ViewBinding to ConstraintLayout, the same type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarCl;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final EditText editCommentReplay;

  @NonNull
  public final FrameLayout flEt;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommentSend;

  @NonNull
  public final ImageView ivCommentSendReplay;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvZan;

  /**
   * Private, so bind is the only way to build an instance; it stores the root and each found child
   * as given, with no lookups or checks of its own.
   */
  private ActivityPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarCl, @NonNull ImageView avatarFrame,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout clUserInfo, @NonNull EditText editComment,
      @NonNull EditText editCommentReplay, @NonNull FrameLayout flEt,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommentSend, @NonNull ImageView ivCommentSendReplay, @NonNull ImageView ivHi,
      @NonNull ImageView ivMore, @NonNull ImageView ivOnlineState, @NonNull ImageView ivSex,
      @NonNull ImageView ivZan, @NonNull LinearLayout llZan, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvComment, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.avatarCl = avatarCl;
    this.avatarFrame = avatarFrame;
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.clUserInfo = clUserInfo;
    this.editComment = editComment;
    this.editCommentReplay = editCommentReplay;
    this.flEt = flEt;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCommentSend = ivCommentSend;
    this.ivCommentSendReplay = ivCommentSendReplay;
    this.ivHi = ivHi;
    this.ivMore = ivMore;
    this.ivOnlineState = ivOnlineState;
    this.ivSex = ivSex;
    this.ivZan = ivZan;
    this.llZan = llZan;
    this.refreshLayout = refreshLayout;
    this.rvComment = rvComment;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvZan = tvZan;
  }

  /**
   * Returns the root view that was passed to bind, the top of the tree whose children fill the
   * public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the root gets no layout
   * params from a container and stays unattached.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The result's getRoot is the inflated view whether or not it was attached to parent.
   */
  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the call returns the layout's own root rather than parent;
    // a non-null parent still supplies the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // Attaching here instead of during inflation keeps root pointing at the inflated view; with
    // attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_post_detail layout, because every child is
   * searched for beneath it; a root that is not a ConstraintLayout throws ClassCastException at
   * the return even when all children are present.
   */
  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // The labelled block replaces a chain of early returns: a full pass ends at the return inside
    // it, so the code after the block is reached only through a break.
    missingId: {
      // id is set before each lookup so that, when the following check breaks out, id still names
      // the view that was not found.
      id = R.id.avatar_cl;
      ConstraintLayout avatarCl = ViewBindings.findChildViewById(rootView, id);
      if (avatarCl == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_comment_replay;
      EditText editCommentReplay = ViewBindings.findChildViewById(rootView, id);
      if (editCommentReplay == null) {
        break missingId;
      }

      id = R.id.fl_et;
      FrameLayout flEt = ViewBindings.findChildViewById(rootView, id);
      if (flEt == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment_send;
      ImageView ivCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentSend == null) {
        break missingId;
      }

      id = R.id.iv_comment_send_replay;
      ImageView ivCommentSendReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentSendReplay == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, so when several children are missing
      // only the first of them in that order is reported.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups return non-null; the cast of rootView is what
      // requires the root itself to be a ConstraintLayout.
      return new ActivityPostDetailBinding((ConstraintLayout) rootView, avatarCl, avatarFrame,
          clBottom, clTitle, clUserInfo, editComment, editCommentReplay, flEt, ivAvatar, ivBack,
          ivCommentSend, ivCommentSendReplay, ivHi, ivMore, ivOnlineState, ivSex, ivZan, llZan, refreshLayout, rvComment, tvComment,
          tvName, tvTime, tvTop, tvZan);
    }
    // getResourceName gives the package:type/entry form, so if only tv_zan is missing, twenty-four
    // lookups succeed, id is R.id.tv_zan, and the message ends in pw.z.evnoren:id/tv_zan.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, so callers never receive a half-filled
    // binding and need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
