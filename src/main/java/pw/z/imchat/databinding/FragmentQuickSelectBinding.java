/*
 * Holds typed references to the views of the fragment_quick_select layout, so callers can reach
 * them without their own lookups. Callers get an instance through inflate, which builds the view
 * tree from that layout and then hands it to bind, or they call bind directly on a tree that
 * already exists. bind looks up each required child id in a fixed order. The private constructor
 * runs only once every lookup has returned a view, so every public field is set and non-null for
 * the life of the object. A missing id stops the lookups and raises a NullPointerException that
 * names that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

/**
 * 快速选择
 * */
public final class FragmentQuickSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout, so it is the top of the tree that every other field sits under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, so the view found under btn_billing must be an
   * AppCompatTextView instance. Any other class there makes bind fail with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView btnBilling;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as RoundCornerImageView, so the same type rule applies: the layout must use that class,
   * or a subclass of it, for iv_cover.
   */
  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final RoundCornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivQuickMatchNo;

  @NonNull
  public final ImageView ivQuickMatchYes;

  @NonNull
  public final ImageView ivTopShadow;

  /**
   * Typed as SVGAImageView, the only field of that type here. A plain ImageView under
   * iv_voice_anim would make bind fail with a ClassCastException at its assignment.
   */
  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceYuyin;

  @NonNull
  public final LinearLayout llGameVoice;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llSexAge;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView sexIv;

  /**
   * Typed as plain View, so bind accepts whatever widget the layout places under top_view without
   * a cast failure.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final TextView tvGameLevel;

  @NonNull
  public final TextView tvGameLine;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvIntroduced;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Like topView, typed as View, so any widget class under v_guideline satisfies bind.
   */
  @NonNull
  public final View vGuideline;

  /**
   * Private, so the only way in is bind, which passes each argument only after checking it is
   * non-null. The constructor stores the references without further checks.
   */
  private FragmentQuickSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBilling, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clPrice, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flOnlineState, @NonNull ImageView ivBack,
      @NonNull RoundCornerImageView ivCover, @NonNull RoundCornerImageView ivGameIcon,
      @NonNull ImageView ivQuickMatchNo, @NonNull ImageView ivQuickMatchYes,
      @NonNull ImageView ivTopShadow, @NonNull SVGAImageView ivVoiceAnim,
      @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoiceYuyin,
      @NonNull LinearLayout llGameVoice, @NonNull LinearLayout llOffline,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llSexAge, @NonNull RecyclerView rvList,
      @NonNull ImageView sexIv, @NonNull View topView, @NonNull TextView tvAge,
      @NonNull TextView tvCancel, @NonNull AppCompatTextView tvCheck, @NonNull TextView tvGameLevel,
      @NonNull TextView tvGameLine, @NonNull TextView tvGameName, @NonNull TextView tvIntroduced,
      @NonNull AppCompatTextView tvNickname, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit1, @NonNull TextView tvPriceUnit2, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceTime, @NonNull View vGuideline) {
    this.rootView = rootView;
    this.btnBilling = btnBilling;
    this.clInfo = clInfo;
    this.clPrice = clPrice;
    this.clTitle = clTitle;
    this.flBottom = flBottom;
    this.flOnlineState = flOnlineState;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivGameIcon = ivGameIcon;
    this.ivQuickMatchNo = ivQuickMatchNo;
    this.ivQuickMatchYes = ivQuickMatchYes;
    this.ivTopShadow = ivTopShadow;
    this.ivVoiceAnim = ivVoiceAnim;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceYuyin = ivVoiceYuyin;
    this.llGameVoice = llGameVoice;
    this.llOffline = llOffline;
    this.llOnline = llOnline;
    this.llSexAge = llSexAge;
    this.rvList = rvList;
    this.sexIv = sexIv;
    this.topView = topView;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvGameLevel = tvGameLevel;
    this.tvGameLine = tvGameLine;
    this.tvGameName = tvGameName;
    this.tvIntroduced = tvIntroduced;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
    this.vGuideline = vGuideline;
  }

  /**
   * Returns the root held since bind. All field views are descendants of this view, so showing it
   * shows them.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The returned root has no parent, and its layout
   * parameters are not derived from any container.
   */
  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because the parent is then
   * dereferenced to add the root.
   */
  @NonNull
  public static FragmentQuickSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The code passes false here and calls addView below, instead of letting the inflater attach.
    // This keeps the returned view equal to the layout's own root rather than the parent. A given
    // parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(Resources2.Layout.fragment_quick_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding the required ids, whether
   * inflate built it or something else did.
   */
  @NonNull
  public static FragmentQuickSelectBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that
    // failed; the code after the block reports that id.
    int id;
    // Each lookup that returns null breaks out of this block. The block ends normally only through
    // the return at its end, so reaching the code after the block always means a view was missing.
    missingId: {
      id = Resources2.Id.btn_billing;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared type at this assignment.
      AppCompatTextView btnBilling = ViewBindings.findChildViewById(rootView, id);
      if (btnBilling == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several are missing only the first one
      // reached is reported. For example, with cl_info and cl_price both absent, the break happens
      // here and the error names cl_info.
      id = Resources2.Id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = Resources2.Id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = Resources2.Id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = Resources2.Id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = Resources2.Id.fl_online_state;
      FrameLayout flOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = Resources2.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = Resources2.Id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = Resources2.Id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = Resources2.Id.iv_quick_match_no;
      ImageView ivQuickMatchNo = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMatchNo == null) {
        break missingId;
      }

      id = Resources2.Id.iv_quick_match_yes;
      ImageView ivQuickMatchYes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickMatchYes == null) {
        break missingId;
      }

      id = Resources2.Id.iv_top_shadow;
      ImageView ivTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShadow == null) {
        break missingId;
      }

      id = Resources2.Id.iv_voice_anim;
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

      id = Resources2.Id.ll_offline;
      LinearLayout llOffline = ViewBindings.findChildViewById(rootView, id);
      if (llOffline == null) {
        break missingId;
      }

      id = Resources2.Id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = Resources2.Id.ll_sex_age;
      LinearLayout llSexAge = ViewBindings.findChildViewById(rootView, id);
      if (llSexAge == null) {
        break missingId;
      }

      id = Resources2.Id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = Resources2.Id.sex_iv;
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      // topView is fetched as plain View, so only its absence, not its widget class, can fail this
      // step.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = Resources2.Id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = Resources2.Id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = Resources2.Id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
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

      id = Resources2.Id.tv_introduced;
      TextView tvIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduced == null) {
        break missingId;
      }

      id = Resources2.Id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      id = Resources2.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Last lookup. Passing it means every field argument below is non-null.
      id = Resources2.Id.v_guideline;
      View vGuideline = ViewBindings.findChildViewById(rootView, id);
      if (vGuideline == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed. A root of a different class
      // therefore fails here with a ClassCastException even when every id is present.
      return new FragmentQuickSelectBinding((ConstraintLayout) rootView, btnBilling, clInfo, clPrice,
          clTitle, flBottom, flOnlineState, ivBack, ivCover, ivGameIcon, ivQuickMatchNo,
          ivQuickMatchYes, ivTopShadow, ivVoiceAnim, ivVoicePlay, ivVoiceYuyin, llGameVoice,
          llOffline, llOnline, llSexAge, rvList, sexIv, topView, tvAge, tvCancel, tvCheck,
          tvGameLevel, tvGameLine, tvGameName, tvIntroduced, tvNickname, tvPrice, tvPriceUnit1,
          tvPriceUnit2, tvTitle, tvVoiceTime, vGuideline);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the resource instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to catch the missing-view case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
