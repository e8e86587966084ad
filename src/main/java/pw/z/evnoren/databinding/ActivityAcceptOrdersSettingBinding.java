/*
 * Gives typed access to the views of the accept-orders settings screen, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_accept_orders_setting, optionally add the result to a parent, and then call
 * bind. bind looks up every required id under the root in a fixed order. It either builds an
 * instance with every field set or throws a NullPointerException naming the first id it could not
 * find. Fields are final and set only by the private constructor, so instances come only from
 * inflate or bind.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityAcceptOrdersSettingBinding implements ViewBinding {
  /**
   * Root view passed to bind and cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIntroduced;

  /**
   * clPriceFun, clPriceGod and clPriceTechnology each pair with a matching rvPrice*List,
   * switchAcceptOrders*, tvPrice*Title and vLinePrice*Title field below, giving three parallel
   * sets of the same five view kinds.
   */
  @NonNull
  public final ConstraintLayout clPriceFun;

  @NonNull
  public final ConstraintLayout clPriceGod;

  @NonNull
  public final ConstraintLayout clPriceTechnology;

  /**
   * Declared as TextView, so only TextView members are available on it without a cast, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final TextView etIntroduce;

  @NonNull
  public final TextView goEdit;

  @NonNull
  public final TextView goRecord;

  /**
   * Typed as the rounded image view from the tuikit library, so bind fails with ClassCastException
   * if the layout puts a different class under this id.
   */
  @NonNull
  public final RoundCornerImageView ivGameIcon;

  /**
   * SVGAImageView from the svgaplayer library, the one view here able to play SVGA animations.
   */
  @NonNull
  public final SVGAImageView ivVoiceAnim;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceYuyin;

  @NonNull
  public final LinearLayout recordingFileLl;

  @NonNull
  public final TextView recordingFileTimeTv;

  @NonNull
  public final RecyclerView rvPriceFunList;

  @NonNull
  public final RecyclerView rvPriceGodList;

  @NonNull
  public final RecyclerView rvPriceTechnologyList;

  @NonNull
  public final Switch switchAcceptOrdersFun;

  @NonNull
  public final Switch switchAcceptOrdersGod;

  @NonNull
  public final Switch switchAcceptOrdersTechnology;

  /**
   * Title bar type from the project's base library rather than a platform widget.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvPersonalIntroduction;

  @NonNull
  public final TextView tvPriceFunTitle;

  @NonNull
  public final TextView tvPriceGodTitle;

  @NonNull
  public final TextView tvPriceTechnologyTitle;

  @NonNull
  public final TextView tvRecordingTitle;

  @NonNull
  public final View vLineIntroduced;

  @NonNull
  public final View vLinePriceFunTitle;

  @NonNull
  public final View vLinePriceGodTitle;

  @NonNull
  public final View vLinePriceTechnologyTitle;

  @NonNull
  public final View vLineRecordingTitle;

  private ActivityAcceptOrdersSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntroduced, @NonNull ConstraintLayout clPriceFun,
      @NonNull ConstraintLayout clPriceGod, @NonNull ConstraintLayout clPriceTechnology,
      @NonNull TextView etIntroduce, @NonNull TextView goEdit, @NonNull TextView goRecord,
      @NonNull RoundCornerImageView ivGameIcon, @NonNull SVGAImageView ivVoiceAnim,
      @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoiceYuyin,
      @NonNull LinearLayout recordingFileLl, @NonNull TextView recordingFileTimeTv,
      @NonNull RecyclerView rvPriceFunList, @NonNull RecyclerView rvPriceGodList,
      @NonNull RecyclerView rvPriceTechnologyList, @NonNull Switch switchAcceptOrdersFun,
      @NonNull Switch switchAcceptOrdersGod, @NonNull Switch switchAcceptOrdersTechnology,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvGameName, @NonNull TextView tvGameType,
      @NonNull TextView tvPersonalIntroduction, @NonNull TextView tvPriceFunTitle,
      @NonNull TextView tvPriceGodTitle, @NonNull TextView tvPriceTechnologyTitle,
      @NonNull TextView tvRecordingTitle, @NonNull View vLineIntroduced,
      @NonNull View vLinePriceFunTitle, @NonNull View vLinePriceGodTitle,
      @NonNull View vLinePriceTechnologyTitle, @NonNull View vLineRecordingTitle) {
    this.rootView = rootView;
    this.clIntroduced = clIntroduced;
    this.clPriceFun = clPriceFun;
    this.clPriceGod = clPriceGod;
    this.clPriceTechnology = clPriceTechnology;
    this.etIntroduce = etIntroduce;
    this.goEdit = goEdit;
    this.goRecord = goRecord;
    this.ivGameIcon = ivGameIcon;
    this.ivVoiceAnim = ivVoiceAnim;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceYuyin = ivVoiceYuyin;
    this.recordingFileLl = recordingFileLl;
    this.recordingFileTimeTv = recordingFileTimeTv;
    this.rvPriceFunList = rvPriceFunList;
    this.rvPriceGodList = rvPriceGodList;
    this.rvPriceTechnologyList = rvPriceTechnologyList;
    this.switchAcceptOrdersFun = switchAcceptOrdersFun;
    this.switchAcceptOrdersGod = switchAcceptOrdersGod;
    this.switchAcceptOrdersTechnology = switchAcceptOrdersTechnology;
    this.titleBar = titleBar;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvPersonalIntroduction = tvPersonalIntroduction;
    this.tvPriceFunTitle = tvPriceFunTitle;
    this.tvPriceGodTitle = tvPriceGodTitle;
    this.tvPriceTechnologyTitle = tvPriceTechnologyTitle;
    this.tvRecordingTitle = tvRecordingTitle;
    this.vLineIntroduced = vLineIntroduced;
    this.vLinePriceFunTitle = vLinePriceFunTitle;
    this.vLinePriceGodTitle = vLinePriceGodTitle;
    this.vLinePriceTechnologyTitle = vLinePriceTechnologyTitle;
    this.vLineRecordingTitle = vLineRecordingTitle;
  }

  /**
   * Implements ViewBinding and returns the same root that bind received. Every field refers to a
   * view inside this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater drops the root's layout_ attributes and the caller
   * must give it layout params when adding it somewhere.
   */
  @NonNull
  public static ActivityAcceptOrdersSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptOrdersSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params that match the parent's type. Passing
    // false keeps it from attaching the view itself, so attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_accept_orders_setting, parent, false);
    // When attachToParent is true, parent is dereferenced directly, so this path requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptOrdersSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last id tried after a break jumps
    // out.
    int id;
    // Each step sets id before its lookup, and any null result breaks to the error path with that
    // id still set. Example: if cl_introduced is found but cl_price_fun is not, id is
    // R.id.cl_price_fun when control reaches the throw. Only the first missing id in this order is
    // reported, even if several are missing.
    missingId: {
      id = R.id.cl_introduced;
      // findChildViewById returns a generic type that is cast to the declared local type. A view
      // of an incompatible class under this id fails with ClassCastException rather than producing
      // null.
      ConstraintLayout clIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (clIntroduced == null) {
        break missingId;
      }

      id = R.id.cl_price_fun;
      ConstraintLayout clPriceFun = ViewBindings.findChildViewById(rootView, id);
      if (clPriceFun == null) {
        break missingId;
      }

      id = R.id.cl_price_god;
      ConstraintLayout clPriceGod = ViewBindings.findChildViewById(rootView, id);
      if (clPriceGod == null) {
        break missingId;
      }

      id = R.id.cl_price_technology;
      ConstraintLayout clPriceTechnology = ViewBindings.findChildViewById(rootView, id);
      if (clPriceTechnology == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      TextView etIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (etIntroduce == null) {
        break missingId;
      }

      // The goEdit and goRecord ids use camel case, unlike the snake-case ids around them, and
      // must be referenced exactly as declared in R.
      id = R.id.goEdit;
      TextView goEdit = ViewBindings.findChildViewById(rootView, id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.goRecord;
      TextView goRecord = ViewBindings.findChildViewById(rootView, id);
      if (goRecord == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      RoundCornerImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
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

      id = R.id.recording_file_ll;
      LinearLayout recordingFileLl = ViewBindings.findChildViewById(rootView, id);
      if (recordingFileLl == null) {
        break missingId;
      }

      id = R.id.recording_file_time_tv;
      TextView recordingFileTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingFileTimeTv == null) {
        break missingId;
      }

      id = R.id.rv_price_fun_list;
      RecyclerView rvPriceFunList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceFunList == null) {
        break missingId;
      }

      id = R.id.rv_price_god_list;
      RecyclerView rvPriceGodList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceGodList == null) {
        break missingId;
      }

      id = R.id.rv_price_technology_list;
      RecyclerView rvPriceTechnologyList = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceTechnologyList == null) {
        break missingId;
      }

      id = R.id.switch_accept_orders_fun;
      Switch switchAcceptOrdersFun = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptOrdersFun == null) {
        break missingId;
      }

      id = R.id.switch_accept_orders_god;
      Switch switchAcceptOrdersGod = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptOrdersGod == null) {
        break missingId;
      }

      id = R.id.switch_accept_orders_technology;
      Switch switchAcceptOrdersTechnology = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptOrdersTechnology == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_personal_introduction;
      TextView tvPersonalIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_price_fun_title;
      TextView tvPriceFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFunTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_god_title;
      TextView tvPriceGodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGodTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_technology_title;
      TextView tvPriceTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTechnologyTitle == null) {
        break missingId;
      }

      id = R.id.tv_recording_title;
      TextView tvRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTitle == null) {
        break missingId;
      }

      id = R.id.v_line_introduced;
      View vLineIntroduced = ViewBindings.findChildViewById(rootView, id);
      if (vLineIntroduced == null) {
        break missingId;
      }

      id = R.id.v_line_price_fun_title;
      View vLinePriceFunTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLinePriceFunTitle == null) {
        break missingId;
      }

      id = R.id.v_line_price_god_title;
      View vLinePriceGodTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLinePriceGodTitle == null) {
        break missingId;
      }

      id = R.id.v_line_price_technology_title;
      View vLinePriceTechnologyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLinePriceTechnologyTitle == null) {
        break missingId;
      }

      id = R.id.v_line_recording_title;
      View vLineRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineRecordingTitle == null) {
        break missingId;
      }

      // Reached only after all 32 lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAcceptOrdersSettingBinding((ConstraintLayout) rootView, clIntroduced,
          clPriceFun, clPriceGod, clPriceTechnology, etIntroduce, goEdit, goRecord, ivGameIcon,
          ivVoiceAnim, ivVoicePlay, ivVoiceYuyin, recordingFileLl, recordingFileTimeTv,
          rvPriceFunList, rvPriceGodList, rvPriceTechnologyList, switchAcceptOrdersFun,
          switchAcceptOrdersGod, switchAcceptOrdersTechnology, titleBar, tvGameName, tvGameType,
          tvPersonalIntroduction, tvPriceFunTitle, tvPriceGodTitle, tvPriceTechnologyTitle,
          tvRecordingTitle, vLineIntroduced, vLinePriceFunTitle, vLinePriceGodTitle,
          vLinePriceTechnologyTitle, vLineRecordingTitle);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, e.g. an
    // entry of id/cl_price_fun, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate needs a throws clause, and callers see
    // the failure at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
