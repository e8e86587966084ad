/*
 * Binds the queue-row layout item_boss_mic_queue to typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which looks up each required child by id and builds an
 * immutable binding. Because the constructor is private and every field is final, a binding can
 * only come from bind, and only after all eight views were found.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.R;

/**
 * A view binding class for the layout item_boss_mic_queue.
 */
public final class ItemBossMicQueueBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout only after every lookup succeeds, so a missing
   * child is reported before a root of the wrong type would fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flQueueNo;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivQueueNo1;

  @NonNull
  public final ImageView ivQueueNo2;

  @NonNull
  public final ImageView ivQueueNo3;

  @NonNull
  public final TextView tvCancelQueue;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQueueNo;

  private ItemBossMicQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flQueueNo, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivQueueNo1, @NonNull ImageView ivQueueNo2, @NonNull ImageView ivQueueNo3,
      @NonNull TextView tvCancelQueue, @NonNull TextView tvNickname, @NonNull TextView tvQueueNo) {
    this.rootView = rootView;
    this.flQueueNo = flQueueNo;
    this.ivAvatar = ivAvatar;
    this.ivQueueNo1 = ivQueueNo1;
    this.ivQueueNo2 = ivQueueNo2;
    this.ivQueueNo3 = ivQueueNo3;
    this.tvCancelQueue = tvCancelQueue;
    this.tvNickname = tvNickname;
    this.tvQueueNo = tvQueueNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBossMicQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemBossMicQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // bind receives the layout's own root; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_boss_mic_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBossMicQueueBinding bind(@NonNull View rootView) {
    // id is written just before each break, so it is always set when the code after the labelled
    // block runs.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first missing view, so only that one is
      // reported; e.g. if fl_queue_no, iv_avatar and iv_queue_no1 exist but iv_queue_no2 does not,
      // id becomes R.id.iv_queue_no2 and the last four are never searched.
      FrameLayout flQueueNo = ViewBindings.findChildViewById(rootView, R.id.fl_queue_no);
      if (flQueueNo == null) {
        id = R.id.fl_queue_no;
        break missingId;
      }
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      ImageView ivQueueNo1 = ViewBindings.findChildViewById(rootView, R.id.iv_queue_no1);
      if (ivQueueNo1 == null) {
        id = R.id.iv_queue_no1;
        break missingId;
      }
      ImageView ivQueueNo2 = ViewBindings.findChildViewById(rootView, R.id.iv_queue_no2);
      if (ivQueueNo2 == null) {
        id = R.id.iv_queue_no2;
        break missingId;
      }
      ImageView ivQueueNo3 = ViewBindings.findChildViewById(rootView, R.id.iv_queue_no3);
      if (ivQueueNo3 == null) {
        id = R.id.iv_queue_no3;
        break missingId;
      }
      TextView tvCancelQueue = ViewBindings.findChildViewById(rootView, R.id.tv_cancel_queue);
      if (tvCancelQueue == null) {
        id = R.id.tv_cancel_queue;
        break missingId;
      }
      TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
      if (tvNickname == null) {
        id = R.id.tv_nickname;
        break missingId;
      }
      TextView tvQueueNo = ViewBindings.findChildViewById(rootView, R.id.tv_queue_no);
      if (tvQueueNo == null) {
        id = R.id.tv_queue_no;
        break missingId;
      }
      return new ItemBossMicQueueBinding((ConstraintLayout) rootView, flQueueNo, ivAvatar,
          ivQueueNo1, ivQueueNo2, ivQueueNo3, tvCancelQueue, tvNickname, tvQueueNo);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
