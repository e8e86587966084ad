/*
 * Holds the eighteen child views of the item_mic_down_playmate_user layout under a
 * ConstraintLayout root. Both inflate overloads create the tree and pass it to bind. bind fetches
 * every child by id, in the same order as the fields are declared, and either builds the holder or
 * throws, naming the first id it could not find. Once construction succeeds, every field is final
 * and non-null, so callers use them without null checks.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class ItemMicDownPlaymateUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so when it is missing it is reported ahead of every other absent view.
   */
  @NonNull
  public final ConstraintLayout avatarCl;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivSex;

  /**
   * The view with id iv_voice_anim must be an SVGAImageView or a subclass, otherwise bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceYuyin;

  /**
   * Views nested inside this container are still resolved from rootView, because the lookup
   * searches the whole subtree below the root.
   */
  @NonNull
  public final LinearLayout llGameVoice;

  @NonNull
  public final TextView tvGameLevel;

  @NonNull
  public final TextView tvGameLine;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderDown;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvPriceUnit1 and tvPriceUnit2 are separate views with ids tv_price_unit1 and tv_price_unit2;
   * each must exist, or bind fails.
   */
  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so instances come only from bind. The parameter order mirrors the field order, and
   * swapping two same-typed arguments, such as the TextViews, would still compile but bind the
   * wrong views.
   */
  private ItemMicDownPlaymateUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarCl, @NonNull ImageView avatarFrame,
      @NonNull RoundCornerImageView ivAvatar, @NonNull RoundCornerImageView ivGameIcon,
      @NonNull ImageView ivSex, @NonNull SVGAImageView ivVoiceAnim, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceYuyin, @NonNull LinearLayout llGameVoice,
      @NonNull TextView tvGameLevel, @NonNull TextView tvGameLine, @NonNull TextView tvGameName,
      @NonNull TextView tvNickname, @NonNull TextView tvOrderDown, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit1, @NonNull TextView tvPriceUnit2,
      @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.avatarCl = avatarCl;
    this.avatarFrame = avatarFrame;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon = ivGameIcon;
    this.ivSex = ivSex;
    this.ivVoiceAnim = ivVoiceAnim;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceYuyin = ivVoiceYuyin;
    this.llGameVoice = llGameVoice;
    this.tvGameLevel = tvGameLevel;
    this.tvGameLine = tvGameLine;
    this.tvGameName = tvGameName;
    this.tvNickname = tvNickname;
    this.tvOrderDown = tvOrderDown;
    this.tvPrice = tvPrice;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicDownPlaymateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicDownPlaymateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated item root is returned and handed to bind. The root is
    // added to parent only afterwards, which requires parent to be non-null.
    View root = inflater.inflate(Resources2.Layout.item_mic_down_playmate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicDownPlaymateUserBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. For example, if only tv_price is missing,
    // the fourteen lookups before it succeed, id is left at tv_price, the message names it, and
    // the last three lookups are skipped.
    int id;
    missingId: {
      id = Resources2.Id.avatar_cl;
      ConstraintLayout avatarCl = ViewBindings.findChildViewById(rootView, id);
      if (avatarCl == null) {
        break missingId;
      }

      id = Resources2.Id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // iv_avatar also appears in item_mic_ban, but the lookup is confined to this root's subtree,
      // so the shared id does not clash.
      id = Resources2.Id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = Resources2.Id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = Resources2.Id.iv_voice_anim;
      // A view with this id of any other class fails here with ClassCastException instead of the
      // missing-id message.
      SVGAImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = Resources2.Id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = Resources2.Id.iv_voice_yuyin;
      ImageView ivVoiceYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceYuyin == null) {
        break missingId;
      }

      id = Resources2.Id.ll_game_voice;
      LinearLayout llGameVoice = ViewBindings.findChildViewById(rootView, id);
      if (llGameVoice == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_level;
      TextView tvGameLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLevel == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_line;
      TextView tvGameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLine == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = Resources2.Id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = Resources2.Id.tv_order_down;
      TextView tvOrderDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDown == null) {
        break missingId;
      }

      id = Resources2.Id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = Resources2.Id.tv_price_unit1;
      TextView tvPriceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit1 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_price_unit2;
      TextView tvPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit2 == null) {
        break missingId;
      }

      id = Resources2.Id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root must be a
      // ConstraintLayout for the cast.
      return new ItemMicDownPlaymateUserBinding((ConstraintLayout) rootView, avatarCl, avatarFrame,
          ivAvatar, ivGameIcon, ivSex, ivVoiceAnim, ivVoicePlay, ivVoiceYuyin, llGameVoice,
          tvGameLevel, tvGameLine, tvGameName, tvNickname, tvOrderDown, tvPrice, tvPriceUnit1,
          tvPriceUnit2, tvVoiceTime);
    }
    // The numeric id becomes its package:type/entry name, so the message points at the layout id
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
