/*
 * Holds typed references to the views of the item_highlight layout so callers can reach each child
 * without repeated lookups. A caller gets an instance from one of the two inflate methods, which
 * inflate the layout and hand the root to bind, or calls bind directly on a root view that already
 * has this layout. bind looks up every child id in a fixed order, requires each one to exist and
 * to match its field type, then passes all of them to the private constructor. The resulting
 * object does not change after construction: every field is final and set once, and getRoot
 * returns the ConstraintLayout that bind received.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.zly.widget.CollapsedTextView;

import pw.z.evnoren.R;

/**
 * Every child view is required and no field is nullable, so a layout variant that lacks any of
 * these ids cannot be bound, and bind throws instead of returning a partial binding.
 */
public final class ItemHighlightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarCl;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ConstraintLayout clActionShare;

  @NonNull
  public final ConstraintLayout clActionShareAccompany;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final FrameLayout clVideo;

  @NonNull
  public final ConstraintLayout flImagesVideo;

  @NonNull
  public final FrameLayout flVideoPreview;

  @NonNull
  public final FlexboxLayout flexboxTopics;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentAccompany;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final RoundCornerImageView ivPhoto;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final ImageView ivRoomStateStroke;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ImageView ivZanAccompany;

  @NonNull
  public final LinearLayout llCommentAccompany;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final LinearLayout llZanAccompany;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final Space spaceImages;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentAccompany;

  @NonNull
  public final CollapsedTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoomState;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final TextView tvZanAccompany;

  @NonNull
  public final RoundCornerImageView videoCover;

  private ItemHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarCl, @NonNull ImageView avatarFrame,
      @NonNull ConstraintLayout clActionShare, @NonNull ConstraintLayout clActionShareAccompany,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clUserInfo,
      @NonNull FrameLayout clVideo, @NonNull ConstraintLayout flImagesVideo,
      @NonNull FrameLayout flVideoPreview, @NonNull FlexboxLayout flexboxTopics,
      @NonNull RoundCornerImageView ivAvatar, @NonNull ImageView ivCommentAccompany,
      @NonNull ImageView ivHi, @NonNull ImageView ivMore, @NonNull ImageView ivOnlineState,
      @NonNull RoundCornerImageView ivPhoto, @NonNull ImageView ivRoomState,
      @NonNull ImageView ivRoomStateStroke, @NonNull ImageView ivSex,
      @NonNull ImageView ivVideoPlay, @NonNull ImageView ivZan, @NonNull ImageView ivZanAccompany,
      @NonNull LinearLayout llCommentAccompany, @NonNull LinearLayout llZan,
      @NonNull LinearLayout llZanAccompany, @NonNull RecyclerView rvPhotos,
      @NonNull Space spaceImages, @NonNull TextView tvComment,
      @NonNull TextView tvCommentAccompany, @NonNull CollapsedTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvRoomState, @NonNull TextView tvShare,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull TextView tvZan,
      @NonNull TextView tvZanAccompany, @NonNull RoundCornerImageView videoCover) {
    this.rootView = rootView;
    this.avatarCl = avatarCl;
    this.avatarFrame = avatarFrame;
    this.clActionShare = clActionShare;
    this.clActionShareAccompany = clActionShareAccompany;
    this.clContent = clContent;
    this.clUserInfo = clUserInfo;
    this.clVideo = clVideo;
    this.flImagesVideo = flImagesVideo;
    this.flVideoPreview = flVideoPreview;
    this.flexboxTopics = flexboxTopics;
    this.ivAvatar = ivAvatar;
    this.ivCommentAccompany = ivCommentAccompany;
    this.ivHi = ivHi;
    this.ivMore = ivMore;
    this.ivOnlineState = ivOnlineState;
    this.ivPhoto = ivPhoto;
    this.ivRoomState = ivRoomState;
    this.ivRoomStateStroke = ivRoomStateStroke;
    this.ivSex = ivSex;
    this.ivVideoPlay = ivVideoPlay;
    this.ivZan = ivZan;
    this.ivZanAccompany = ivZanAccompany;
    this.llCommentAccompany = llCommentAccompany;
    this.llZan = llZan;
    this.llZanAccompany = llZanAccompany;
    this.rvPhotos = rvPhotos;
    this.spaceImages = spaceImages;
    this.tvComment = tvComment;
    this.tvCommentAccompany = tvCommentAccompany;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRoomState = tvRoomState;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvZan = tvZan;
    this.tvZanAccompany = tvZanAccompany;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing from which to build LayoutParams out of the
    // root's layout_ attributes; the caller supplies layout params when it adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent still lets the
    // inflater build matching LayoutParams, and the call returns the inflated root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_highlight, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails in bind, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries this layout's ids, not only one made by inflate. Each
   * call runs all 38 lookups afresh and builds a new binding; nothing is cached.
   */
  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. When several ids are absent, only
    // the earliest in this sequence appears in the exception, and the views found before it are
    // discarded.
    missingId: {
      // id is reassigned just before each lookup so that, after a break, it still holds the id
      // that failed.
      id = R.id.avatar_cl;
      // findChildViewById searches the views below rootView and returns its result already typed
      // to the local variable. A view of another type under this id makes the assignment throw
      // ClassCastException rather than reach the null check.
      ConstraintLayout avatarCl = ViewBindings.findChildViewById(rootView, id);
      if (avatarCl == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.cl_action_share;
      ConstraintLayout clActionShare = ViewBindings.findChildViewById(rootView, id);
      if (clActionShare == null) {
        break missingId;
      }

      id = R.id.cl_action_share_accompany;
      ConstraintLayout clActionShareAccompany = ViewBindings.findChildViewById(rootView, id);
      if (clActionShareAccompany == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_video;
      // cl_video is held as a FrameLayout, and fl_images_video below as a ConstraintLayout. The
      // layout's view must match the declared type, whatever the id prefix suggests.
      FrameLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.fl_images_video;
      ConstraintLayout flImagesVideo = ViewBindings.findChildViewById(rootView, id);
      if (flImagesVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_preview;
      FrameLayout flVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPreview == null) {
        break missingId;
      }

      id = R.id.flexbox_topics;
      FlexboxLayout flexboxTopics = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTopics == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_accompany;
      ImageView ivCommentAccompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAccompany == null) {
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

      id = R.id.iv_photo;
      RoundCornerImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_room_state;
      ImageView ivRoomState = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomState == null) {
        break missingId;
      }

      id = R.id.iv_room_state_stroke;
      ImageView ivRoomStateStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomStateStroke == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.iv_zan_accompany;
      ImageView ivZanAccompany = ViewBindings.findChildViewById(rootView, id);
      if (ivZanAccompany == null) {
        break missingId;
      }

      id = R.id.ll_comment_accompany;
      LinearLayout llCommentAccompany = ViewBindings.findChildViewById(rootView, id);
      if (llCommentAccompany == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.ll_zan_accompany;
      LinearLayout llZanAccompany = ViewBindings.findChildViewById(rootView, id);
      if (llZanAccompany == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.space_images;
      Space spaceImages = ViewBindings.findChildViewById(rootView, id);
      if (spaceImages == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_accompany;
      TextView tvCommentAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAccompany == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The view under tv_content must be a CollapsedTextView. A plain TextView with this id is
      // not null, but it fails at this assignment with ClassCastException.
      CollapsedTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.tv_zan_accompany;
      TextView tvZanAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvZanAccompany == null) {
        break missingId;
      }

      id = R.id.video_cover;
      RoundCornerImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is cast here, so a root that is
      // not a ConstraintLayout fails with ClassCastException even after all children were found.
      return new ItemHighlightBinding((ConstraintLayout) rootView, avatarCl, avatarFrame,
          clActionShare, clActionShareAccompany, clContent, clUserInfo, clVideo, flImagesVideo,
          flVideoPreview, flexboxTopics, ivAvatar, ivCommentAccompany, ivHi, ivMore, ivOnlineState,
          ivPhoto, ivRoomState, ivRoomStateStroke, ivSex, ivVideoPlay, ivZan, ivZanAccompany,
          llCommentAccompany, llZan, llZanAccompany, rvPhotos, spaceImages, tvComment,
          tvCommentAccompany, tvContent, tvName, tvRoomState, tvShare, tvTime, tvTop, tvZan,
          tvZanAccompany, videoCover);
    }
    // Runs only after a break. getResourceName turns the saved id into its full name of the form
    // package:type/entry; for example, if tv_zan were the first missing id, the message would end
    // with :id/tv_zan.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, which callers of bind and
    // inflate need not declare or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
