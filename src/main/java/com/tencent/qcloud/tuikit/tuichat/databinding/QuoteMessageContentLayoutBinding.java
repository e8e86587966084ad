/*
 * Turns the quote_message_content_layout resource into a holder of typed references to its child
 * views. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order, then either returns a holder built from all of them
 * or throws, naming the first id it could not find. The holder's fields are final and set once in
 * the private constructor, so a holder always refers to the one tree it was bound to. It changes
 * no view itself and leaves showing the file, gift, image/video, sound and text areas to its
 * callers.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthLinearLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class QuoteMessageContentLayoutBinding implements ViewBinding {
  /**
   * Kept as the concrete MaxWidthLinearLayout so getRoot can return that type without a cast at
   * the call site; bind makes the one cast when the holder is built.
   */
  @NonNull
  private final MaxWidthLinearLayout rootView;

  @NonNull
  public final ImageView fileIconIv;

  @NonNull
  public final LinearLayout fileMsgArea;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final LinearLayout giftMsgArea;

  @NonNull
  public final TextView giftMsgContentTv;

  @NonNull
  public final LinearLayout imageVideoMsgArea;

  @NonNull
  public final TextView msgAbstractTv;

  @NonNull
  public final ImageView msgImageIv;

  @NonNull
  public final ImageView msgPlayIv;

  @NonNull
  public final TextView senderNameTvFile;

  @NonNull
  public final TextView senderNameTvGift;

  @NonNull
  public final TextView senderNameTvImageVideo;

  @NonNull
  public final TextView senderNameTvSound;

  @NonNull
  public final LinearLayout soundMsgArea;

  @NonNull
  public final ImageView soundMsgIconIv;

  @NonNull
  public final TextView soundMsgTimeTv;

  @NonNull
  public final FrameLayout textMsgArea;

  /**
   * Private, so every holder comes from bind, which has already checked that each view passed here
   * is non-null.
   */
  private QuoteMessageContentLayoutBinding(@NonNull MaxWidthLinearLayout rootView,
      @NonNull ImageView fileIconIv, @NonNull LinearLayout fileMsgArea, @NonNull TextView fileNameTv,
      @NonNull LinearLayout giftMsgArea, @NonNull TextView giftMsgContentTv,
      @NonNull LinearLayout imageVideoMsgArea, @NonNull TextView msgAbstractTv,
      @NonNull ImageView msgImageIv, @NonNull ImageView msgPlayIv,
      @NonNull TextView senderNameTvFile, @NonNull TextView senderNameTvGift,
      @NonNull TextView senderNameTvImageVideo, @NonNull TextView senderNameTvSound,
      @NonNull LinearLayout soundMsgArea, @NonNull ImageView soundMsgIconIv,
      @NonNull TextView soundMsgTimeTv, @NonNull FrameLayout textMsgArea) {
    this.rootView = rootView;
    this.fileIconIv = fileIconIv;
    this.fileMsgArea = fileMsgArea;
    this.fileNameTv = fileNameTv;
    this.giftMsgArea = giftMsgArea;
    this.giftMsgContentTv = giftMsgContentTv;
    this.imageVideoMsgArea = imageVideoMsgArea;
    this.msgAbstractTv = msgAbstractTv;
    this.msgImageIv = msgImageIv;
    this.msgPlayIv = msgPlayIv;
    this.senderNameTvFile = senderNameTvFile;
    this.senderNameTvGift = senderNameTvGift;
    this.senderNameTvImageVideo = senderNameTvImageVideo;
    this.senderNameTvSound = senderNameTvSound;
    this.soundMsgArea = soundMsgArea;
    this.soundMsgIconIv = soundMsgIconIv;
    this.soundMsgTimeTv = soundMsgTimeTv;
    this.textMsgArea = textMsgArea;
  }

  @Override
  @NonNull
  public MaxWidthLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's own layout_ attributes from the
   * resource are not turned into LayoutParams; use the three-argument form when the tree will sit
   * in a known ViewGroup.
   */
  @NonNull
  public static QuoteMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteMessageContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies LayoutParams
    // for the root, and the addView below does the attaching. Passing attachToParent true with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.quote_message_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so if a child is missing the exception
    // comes after addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static QuoteMessageContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block straight to the throw after it, with id
    // still holding the id that failed; only reaching the return inside means every lookup
    // succeeded.
    missingId: {
      id = R.id.file_icon_iv;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment; a view of another class under this id throws ClassCastException here rather
      // than taking the missing-id path.
      ImageView fileIconIv = ViewBindings.findChildViewById(rootView, id);
      if (fileIconIv == null) {
        break missingId;
      }

      id = R.id.file_msg_area;
      LinearLayout fileMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (fileMsgArea == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.gift_msg_area;
      LinearLayout giftMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (giftMsgArea == null) {
        break missingId;
      }

      id = R.id.gift_msg_content_tv;
      TextView giftMsgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (giftMsgContentTv == null) {
        break missingId;
      }

      id = R.id.image_video_msg_area;
      LinearLayout imageVideoMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoMsgArea == null) {
        break missingId;
      }

      id = R.id.msg_abstract_tv;
      TextView msgAbstractTv = ViewBindings.findChildViewById(rootView, id);
      if (msgAbstractTv == null) {
        break missingId;
      }

      id = R.id.msg_image_iv;
      ImageView msgImageIv = ViewBindings.findChildViewById(rootView, id);
      if (msgImageIv == null) {
        break missingId;
      }

      id = R.id.msg_play_iv;
      ImageView msgPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (msgPlayIv == null) {
        break missingId;
      }

      id = R.id.sender_name_tv_file;
      TextView senderNameTvFile = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTvFile == null) {
        break missingId;
      }

      id = R.id.sender_name_tv_gift;
      TextView senderNameTvGift = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTvGift == null) {
        break missingId;
      }

      id = R.id.sender_name_tv_image_video;
      TextView senderNameTvImageVideo = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTvImageVideo == null) {
        break missingId;
      }

      id = R.id.sender_name_tv_sound;
      TextView senderNameTvSound = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTvSound == null) {
        break missingId;
      }

      id = R.id.sound_msg_area;
      LinearLayout soundMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (soundMsgArea == null) {
        break missingId;
      }

      id = R.id.sound_msg_icon_iv;
      ImageView soundMsgIconIv = ViewBindings.findChildViewById(rootView, id);
      if (soundMsgIconIv == null) {
        break missingId;
      }

      id = R.id.sound_msg_time_tv;
      TextView soundMsgTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (soundMsgTimeTv == null) {
        break missingId;
      }

      id = R.id.text_msg_area;
      FrameLayout textMsgArea = ViewBindings.findChildViewById(rootView, id);
      if (textMsgArea == null) {
        break missingId;
      }

      // rootView must itself be a MaxWidthLinearLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new QuoteMessageContentLayoutBinding((MaxWidthLinearLayout) rootView, fileIconIv,
          fileMsgArea, fileNameTv, giftMsgArea, giftMsgContentTv, imageVideoMsgArea, msgAbstractTv,
          msgImageIv, msgPlayIv, senderNameTvFile, senderNameTvGift, senderNameTvImageVideo,
          senderNameTvSound, soundMsgArea, soundMsgIconIv, soundMsgTimeTv, textMsgArea);
    }
    // Example: if msg_play_iv is absent, the first eight lookups succeed and the ninth breaks out
    // with id equal to R.id.msg_play_iv, which getResourceName turns into its package:type/entry
    // name for the message. Lookups after the failing one are never made, so only the first
    // missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
