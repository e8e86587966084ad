/*
 * Gives typed access to the views of the inflated item_profile_accompany_game layout: a
 * ConstraintLayout root and seventeen child views, including a RoundCornerImageView, an
 * SVGAImageView, a FrameLayout, a LinearLayout and several TextViews. The one-argument inflate
 * calls the parent-aware overload. That overload inflates the layout without attaching it, adds
 * the root to the parent only on request, and then passes the root to bind. bind looks up each
 * child id in a fixed order and calls the private constructor only when every lookup succeeds;
 * otherwise it throws, naming the first id that was not found. An instance holds only these view
 * references and has no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * Instances come only from bind through the private constructor, so each public field is non-null
 * whenever a binding exists.
 */
public final class ItemProfileAccompanyGameBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOrderDown;

  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivProfileYinhao;

  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceYuyin;

  @NonNull
  public final LinearLayout llGameVoice;

  @NonNull
  public final TextView tvGameIntroduce;

  @NonNull
  public final TextView tvGameLevel;

  @NonNull
  public final TextView tvGameLine;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOrderDown;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View vIntroduce;

  /**
   * Private and called only from bind after all seventeen lookups have returned non-null. It
   * stores references, so each field points at a view inside the inflated hierarchy rather than at
   * a copy.
   */
  private ItemProfileAccompanyGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOrderDown, @NonNull RoundCornerImageView ivGameIcon,
      @NonNull ImageView ivProfileYinhao, @NonNull SVGAImageView ivVoiceAnim,
      @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoiceYuyin,
      @NonNull LinearLayout llGameVoice, @NonNull TextView tvGameIntroduce,
      @NonNull TextView tvGameLevel, @NonNull TextView tvGameLine, @NonNull TextView tvGameName,
      @NonNull TextView tvOrderDown, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit1,
      @NonNull TextView tvPriceUnit2, @NonNull TextView tvVoiceTime, @NonNull View vIntroduce) {
    this.rootView = rootView;
    this.flOrderDown = flOrderDown;
    this.ivGameIcon = ivGameIcon;
    this.ivProfileYinhao = ivProfileYinhao;
    this.ivVoiceAnim = ivVoiceAnim;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceYuyin = ivVoiceYuyin;
    this.llGameVoice = llGameVoice;
    this.tvGameIntroduce = tvGameIntroduce;
    this.tvGameLevel = tvGameLevel;
    this.tvGameLine = tvGameLine;
    this.tvGameName = tvGameName;
    this.tvOrderDown = tvOrderDown;
    this.tvPrice = tvPrice;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvVoiceTime = tvVoiceTime;
    this.vIntroduce = vIntroduce;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use ConstraintLayout methods on the
   * root without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's LayoutParams from, and
   * the returned root is left detached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemProfileAccompanyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAccompanyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent,
    // while the call still returns the layout's own root; with true it would return parent
    // instead. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_profile_accompany_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is already inflated, not only one produced by inflate here. Lookups run
   * in the order the fields are declared and stop at the first miss, so when several ids are
   * absent only the earliest one is reported.
   */
  @NonNull
  public static ItemProfileAccompanyGameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the constructor call and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.fl_order_down;
      // findChildViewById searches below the root and returns null when the id is absent, which is
      // what triggers the break.
      FrameLayout flOrderDown = ViewBindings.findChildViewById(rootView, id);
      if (flOrderDown == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_profile_yinhao;
      ImageView ivProfileYinhao = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileYinhao == null) {
        break missingId;
      }

      id = R.id.iv_voice_anim;
      SVGAImageView ivVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceAnim == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_yuyin;
      ImageView ivVoiceYuyin = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceYuyin == null) {
        break missingId;
      }

      id = R.id.ll_game_voice;
      LinearLayout llGameVoice = ViewBindings.findChildViewById(rootView, id);
      if (llGameVoice == null) {
        break missingId;
      }

      id = R.id.tv_game_introduce;
      TextView tvGameIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_game_level;
      TextView tvGameLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLevel == null) {
        break missingId;
      }

      id = R.id.tv_game_line;
      TextView tvGameLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLine == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_order_down;
      TextView tvOrderDown = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDown == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit1;
      TextView tvPriceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_price_unit2;
      TextView tvPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.v_introduce;
      View vIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (vIntroduce == null) {
        break missingId;
      }

      // The root is cast only after all child lookups have succeeded, so a missing child is
      // reported before a root of the wrong type would surface as a ClassCastException.
      return new ItemProfileAccompanyGameBinding((ConstraintLayout) rootView, flOrderDown,
          ivGameIcon, ivProfileYinhao, ivVoiceAnim, ivVoicePlay, ivVoiceYuyin, llGameVoice,
          tvGameIntroduce, tvGameLevel, tvGameLine, tvGameName, tvOrderDown, tvPrice, tvPriceUnit1,
          tvPriceUnit2, tvVoiceTime, vIntroduce);
    }
    // For example, if fl_order_down is found but iv_game_icon is not, id equals R.id.iv_game_icon
    // at this point, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
