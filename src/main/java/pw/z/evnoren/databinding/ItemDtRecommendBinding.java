/*
 * Holds typed references to the fifteen child views of one recommendation row from the
 * item_dt_recommend layout: ImageViews and TextViews, a RoundCornerImageView, a
 * RecommendGameInfoView, an SVGAImageView, a FrameLayout and an inner ConstraintLayout, all under
 * a ConstraintLayout root. The inflate overloads create the tree and pass its root to bind, which
 * looks up all fifteen children in a fixed order and builds the instance through the private
 * constructor only when every lookup succeeds. Callers read the public final fields directly;
 * nothing here sets text, images or listeners.
 */
package pw.z.evnoren.databinding;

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

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;
import pw.z.evnoren.view.RecommendGameInfoView;

public final class ItemDtRecommendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVoiceAnim;

  @NonNull
  public final RecommendGameInfoView gameInfo;

  @NonNull
  public final TextView ivChat;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final TextView priceNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RoundCornerImageView recommendAvatar;

  @NonNull
  public final ImageView recommendAvatarFrame;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final ConstraintLayout voiceInfoCl;

  @NonNull
  public final ImageView voicePlayingIv;

  @NonNull
  public final ImageView voiceStateIv;

  @NonNull
  public final TextView voiceStateTv;

  /**
   * Parameters follow the alphabetical order of the field names, the same order bind uses for its
   * lookups; several share a type, so swapping two TextView or ImageView arguments would still
   * compile and bind the wrong views.
   */
  private ItemDtRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVoiceAnim, @NonNull RecommendGameInfoView gameInfo,
      @NonNull TextView ivChat, @NonNull ImageView ivOnlineState,
      @NonNull SVGAImageView ivVoiceAnim, @NonNull TextView priceNumTv, @NonNull TextView priceTv,
      @NonNull RoundCornerImageView recommendAvatar, @NonNull ImageView recommendAvatarFrame,
      @NonNull TextView recommendName, @NonNull ImageView sexIv,
      @NonNull ConstraintLayout voiceInfoCl, @NonNull ImageView voicePlayingIv,
      @NonNull ImageView voiceStateIv, @NonNull TextView voiceStateTv) {
    this.rootView = rootView;
    this.flVoiceAnim = flVoiceAnim;
    this.gameInfo = gameInfo;
    this.ivChat = ivChat;
    this.ivOnlineState = ivOnlineState;
    this.ivVoiceAnim = ivVoiceAnim;
    this.priceNumTv = priceNumTv;
    this.priceTv = priceTv;
    this.recommendAvatar = recommendAvatar;
    this.recommendAvatarFrame = recommendAvatarFrame;
    this.recommendName = recommendName;
    this.sexIv = sexIv;
    this.voiceInfoCl = voiceInfoCl;
    this.voicePlayingIv = voicePlayingIv;
    this.voiceStateIv = voiceStateIv;
    this.voiceStateTv = voiceStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDtRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDtRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached so that inflate returns it rather than parent; it is
    // added to parent afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dt_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDtRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // Each failed lookup breaks to the throw with id left at the ID being tried, so checks stop at
    // the first gap; if only price_tv and voice_state_tv were absent, the error names price_tv and
    // voice_state_tv is never looked up.
    missingId: {
      id = R.id.fl_voice_anim;
      FrameLayout flVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceAnim == null) {
        break missingId;
      }

      id = R.id.game_info;
      RecommendGameInfoView gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      // ivChat is looked up as a TextView; the generic result is cast at assignment, so the
      // element under iv_chat must be a TextView or a subclass, or a ClassCastException is thrown
      // before the null check.
      TextView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_voice_anim;
      SVGAImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = R.id.price_num_tv;
      TextView priceNumTv = ViewBindings.findChildViewById(rootView, id);
      if (priceNumTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recommend_avatar;
      RoundCornerImageView recommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatar == null) {
        break missingId;
      }

      id = R.id.recommend_avatar_frame;
      ImageView recommendAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatarFrame == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = ViewBindings.findChildViewById(rootView, id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.voice_info_cl;
      // Lookups go through the row root rather than through containers found earlier, because
      // findChildViewById searches the whole subtree of each of the root's children, however
      // deeply a view is nested.
      ConstraintLayout voiceInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (voiceInfoCl == null) {
        break missingId;
      }

      id = R.id.voice_playing_iv;
      ImageView voicePlayingIv = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayingIv == null) {
        break missingId;
      }

      id = R.id.voice_state_iv;
      ImageView voiceStateIv = ViewBindings.findChildViewById(rootView, id);
      if (voiceStateIv == null) {
        break missingId;
      }

      id = R.id.voice_state_tv;
      TextView voiceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceStateTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast assumes a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new ItemDtRecommendBinding((ConstraintLayout) rootView, flVoiceAnim, gameInfo, ivChat,
          ivOnlineState, ivVoiceAnim, priceNumTv, priceTv, recommendAvatar, recommendAvatarFrame,
          recommendName, sexIv, voiceInfoCl, voicePlayingIv, voiceStateIv, voiceStateTv);
    }
    // getResourceName turns the int ID back into its package:type/entry name, so the message shows
    // a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
