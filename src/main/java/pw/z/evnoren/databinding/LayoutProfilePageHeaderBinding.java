/*
 * Binds the views of the layout_profile_page_header layout to typed final fields, so callers reach
 * the avatar, cover, state icons and text views without repeated lookups. Either inflate overload
 * inflates the layout and hands the resulting root to bind. bind looks up all twenty-one child IDs
 * under that root and calls the private constructor only after every lookup succeeds, so a
 * returned binding never holds a null field. The root must be a ConstraintLayout, and getRoot
 * returns that same view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class LayoutProfilePageHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout,
   * so callers can add the root to a container or set it as content without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final FrameLayout flIvAvatar;

  @NonNull
  public final LinearLayout flSexAge;

  /**
   * bind assigns the lookup result to the RoundCornerImageView type, so a view of another class
   * under iv_avatar fails with ClassCastException rather than being stored here.
   */
  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarStroke;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivModuleAvatar;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final ImageView ivRoomStateStroke;

  @NonNull
  public final ImageView ivTopShadow;

  @NonNull
  public final LinearLayout llSexAge;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFollowState;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final TextView tvIntroduced;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvRoomState;

  @NonNull
  public final View vBottomRound;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null. The
   * argument order must match the call at the end of bind, and because most parameters share the
   * ImageView type, a swapped pair would still compile.
   */
  private LayoutProfilePageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarFrame, @NonNull FrameLayout flIvAvatar,
      @NonNull LinearLayout flSexAge, @NonNull RoundCornerImageView ivAvatar,
      @NonNull ImageView ivAvatarStroke, @NonNull ImageView ivBottomShadow,
      @NonNull ImageView ivCover, @NonNull ImageView ivModuleAvatar,
      @NonNull ImageView ivOnlineState, @NonNull ImageView ivRoomState,
      @NonNull ImageView ivRoomStateStroke, @NonNull ImageView ivTopShadow,
      @NonNull LinearLayout llSexAge, @NonNull ImageView sexIv, @NonNull TextView tvAge,
      @NonNull TextView tvFollowState, @NonNull AppCompatTextView tvId,
      @NonNull TextView tvIntroduced, @NonNull AppCompatTextView tvNickname,
      @NonNull TextView tvRoomState, @NonNull View vBottomRound) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.flIvAvatar = flIvAvatar;
    this.flSexAge = flSexAge;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStroke = ivAvatarStroke;
    this.ivBottomShadow = ivBottomShadow;
    this.ivCover = ivCover;
    this.ivModuleAvatar = ivModuleAvatar;
    this.ivOnlineState = ivOnlineState;
    this.ivRoomState = ivRoomState;
    this.ivRoomStateStroke = ivRoomStateStroke;
    this.ivTopShadow = ivTopShadow;
    this.llSexAge = llSexAge;
    this.sexIv = sexIv;
    this.tvAge = tvAge;
    this.tvFollowState = tvFollowState;
    this.tvId = tvId;
    this.tvIntroduced = tvIntroduced;
    this.tvNickname = tvNickname;
    this.tvRoomState = tvRoomState;
    this.vBottomRound = vBottomRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout params
    // from a container and stays detached. The caller must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies layout params for the root, and attaching is done separately below. This keeps
    // the returned View as the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_profile_page_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent with true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePageHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Every lookup sets it first, so after a break it
    // names exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path below, while
    // completing every lookup returns from inside the block.
    missingId: {
      id = R.id.avatar_frame;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of a different class under this ID throws ClassCastException instead of reaching the
      // missing-ID path.
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.fl_iv_avatar;
      FrameLayout flIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flIvAvatar == null) {
        break missingId;
      }

      id = R.id.fl_sex_age;
      LinearLayout flSexAge = ViewBindings.findChildViewById(rootView, id);
      if (flSexAge == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_stroke;
      ImageView ivAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStroke == null) {
        break missingId;
      }

      id = R.id.iv_bottom_shadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_module_avatar;
      ImageView ivModuleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivModuleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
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

      id = R.id.iv_top_shadow;
      ImageView ivTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShadow == null) {
        break missingId;
      }

      id = R.id.ll_sex_age;
      LinearLayout llSexAge = ViewBindings.findChildViewById(rootView, id);
      if (llSexAge == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowState == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduced;
      TextView tvIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduced == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.v_bottom_round;
      View vBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (vBottomRound == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A root of another
      // type therefore passes every check and then fails here with ClassCastException.
      return new LayoutProfilePageHeaderBinding((ConstraintLayout) rootView, avatarFrame, flIvAvatar,
          flSexAge, ivAvatar, ivAvatarStroke, ivBottomShadow, ivCover, ivModuleAvatar,
          ivOnlineState, ivRoomState, ivRoomStateStroke, ivTopShadow, llSexAge, sexIv, tvAge,
          tvFollowState, tvId, tvIntroduced, tvNickname, tvRoomState, vBottomRound);
    }
    // Lookups run in declaration order and stop at the first failure, so only one missing ID is
    // reported even if several are absent. With both tv_age and tv_id missing, id still holds
    // R.id.tv_age and the message names an entry of the form package:id/tv_age; tv_id is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
