/*
 * Binds the views of the place-order dialog layout into typed final fields so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind, or
 * bind is called directly on an existing tree. bind looks up each required child by id in a fixed
 * order, then hands all the results to the private constructor, which only stores them. The root
 * must be a FrameLayout, and every looked-up id must be present, or no binding is returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class DialogPlaceOrderBinding implements ViewBinding {
  /**
   * The tree's root, returned by getRoot; the same object is also exposed publicly as
   * parentLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clOrderConfirmBalance;

  @NonNull
  public final ConstraintLayout clSinglePrice;

  @NonNull
  public final FrameLayout flCompensationInfo;

  @NonNull
  public final FlexboxLayout flexboxUserLabels;

  @NonNull
  public final ImageView ivBalanceArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCouponArrow;

  @NonNull
  public final ImageView ivCouponQuestion;

  @NonNull
  public final ImageView ivOrderAdd;

  @NonNull
  public final ImageView ivOrderReduce;

  @NonNull
  public final LinearLayout llCouponYes;

  @NonNull
  public final LinearLayoutCompat llListFilter;

  @NonNull
  public final LinearLayout llOffline;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final LinearLayout llOrderConfirmNum;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always refers to the same
   * object as getRoot().
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RoundCornerImageView recommendAvatar;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCouponCoin;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponNo;

  @NonNull
  public final TextView tvCouponReduce;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvGameValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderConfirmNum;

  @NonNull
  public final TextView tvOrderConfirmNumValue;

  @NonNull
  public final TextView tvShopSkuPriceId;

  @NonNull
  public final TextView tvSinglePriceCoin;

  @NonNull
  public final TextView tvSinglePriceTitle;

  @NonNull
  public final TextView tvSinglePriceValue;

  @NonNull
  public final TextView tvSumTitle;

  @NonNull
  public final TextView tvSumUnit;

  @NonNull
  public final TextView tvSumValue;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference without
   * checking it, because bind returns before calling it if any lookup came back null.
   */
  private DialogPlaceOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCoupon, @NonNull ConstraintLayout clOrderConfirmBalance,
      @NonNull ConstraintLayout clSinglePrice, @NonNull FrameLayout flCompensationInfo,
      @NonNull FlexboxLayout flexboxUserLabels, @NonNull ImageView ivBalanceArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivCouponArrow,
      @NonNull ImageView ivCouponQuestion, @NonNull ImageView ivOrderAdd,
      @NonNull ImageView ivOrderReduce, @NonNull LinearLayout llCouponYes,
      @NonNull LinearLayoutCompat llListFilter, @NonNull LinearLayout llOffline,
      @NonNull LinearLayout llOnline, @NonNull LinearLayout llOrderConfirmNum,
      @NonNull FrameLayout parentLayout, @NonNull RoundCornerImageView recommendAvatar,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceValue, @NonNull TextView tvCoin,
      @NonNull TextView tvConfirm, @NonNull TextView tvCouponCoin, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponNo, @NonNull TextView tvCouponReduce,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponValue,
      @NonNull TextView tvGameTitle, @NonNull TextView tvGameValue, @NonNull TextView tvName,
      @NonNull TextView tvOrderConfirmNum, @NonNull TextView tvOrderConfirmNumValue,
      @NonNull TextView tvShopSkuPriceId, @NonNull TextView tvSinglePriceCoin,
      @NonNull TextView tvSinglePriceTitle, @NonNull TextView tvSinglePriceValue,
      @NonNull TextView tvSumTitle, @NonNull TextView tvSumUnit, @NonNull TextView tvSumValue) {
    this.rootView = rootView;
    this.clCoupon = clCoupon;
    this.clOrderConfirmBalance = clOrderConfirmBalance;
    this.clSinglePrice = clSinglePrice;
    this.flCompensationInfo = flCompensationInfo;
    this.flexboxUserLabels = flexboxUserLabels;
    this.ivBalanceArrow = ivBalanceArrow;
    this.ivClose = ivClose;
    this.ivCouponArrow = ivCouponArrow;
    this.ivCouponQuestion = ivCouponQuestion;
    this.ivOrderAdd = ivOrderAdd;
    this.ivOrderReduce = ivOrderReduce;
    this.llCouponYes = llCouponYes;
    this.llListFilter = llListFilter;
    this.llOffline = llOffline;
    this.llOnline = llOnline;
    this.llOrderConfirmNum = llOrderConfirmNum;
    this.parentLayout = parentLayout;
    this.recommendAvatar = recommendAvatar;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvCouponCoin = tvCouponCoin;
    this.tvCouponName = tvCouponName;
    this.tvCouponNo = tvCouponNo;
    this.tvCouponReduce = tvCouponReduce;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValue = tvCouponValue;
    this.tvGameTitle = tvGameTitle;
    this.tvGameValue = tvGameValue;
    this.tvName = tvName;
    this.tvOrderConfirmNum = tvOrderConfirmNum;
    this.tvOrderConfirmNumValue = tvOrderConfirmNumValue;
    this.tvShopSkuPriceId = tvShopSkuPriceId;
    this.tvSinglePriceCoin = tvSinglePriceCoin;
    this.tvSinglePriceTitle = tvSinglePriceTitle;
    this.tvSinglePriceValue = tvSinglePriceValue;
    this.tvSumTitle = tvSumTitle;
    this.tvSumUnit = tvSumUnit;
    this.tvSumValue = tvSumValue;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, which holds because bind casts the
   * root to FrameLayout before building the binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it; attaching
    // is always left to the step below.
    View root = inflater.inflate(Resources2.Layout.dialog_place_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child is reported even when the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogPlaceOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Only the return at the end of this block leaves bind normally; any break falls through to
    // the throw below.
    missingId: {
      // Lookup order sets which id is reported when several are missing; for example, if both
      // cl_coupon and tv_sum_value are absent, only cl_coupon is named.
      id = Resources2.Id.cl_coupon;
      ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clCoupon == null) {
        break missingId;
      }

      id = Resources2.Id.cl_order_confirm_balance;
      ConstraintLayout clOrderConfirmBalance = ViewBindings.findChildViewById(rootView, id);
      if (clOrderConfirmBalance == null) {
        break missingId;
      }

      id = Resources2.Id.cl_single_price;
      ConstraintLayout clSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (clSinglePrice == null) {
        break missingId;
      }

      id = Resources2.Id.fl_compensation_info;
      FrameLayout flCompensationInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCompensationInfo == null) {
        break missingId;
      }

      id = Resources2.Id.flexbox_user_labels;
      FlexboxLayout flexboxUserLabels = ViewBindings.findChildViewById(rootView, id);
      if (flexboxUserLabels == null) {
        break missingId;
      }

      id = Resources2.Id.iv_balance_arrow;
      ImageView ivBalanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceArrow == null) {
        break missingId;
      }

      id = Resources2.Id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = Resources2.Id.iv_coupon_arrow;
      ImageView ivCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponArrow == null) {
        break missingId;
      }

      id = Resources2.Id.iv_coupon_question;
      ImageView ivCouponQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponQuestion == null) {
        break missingId;
      }

      id = Resources2.Id.iv_order_add;
      ImageView ivOrderAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAdd == null) {
        break missingId;
      }

      id = Resources2.Id.iv_order_reduce;
      ImageView ivOrderReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReduce == null) {
        break missingId;
      }

      id = Resources2.Id.ll_coupon_yes;
      LinearLayout llCouponYes = ViewBindings.findChildViewById(rootView, id);
      if (llCouponYes == null) {
        break missingId;
      }

      id = Resources2.Id.ll_list_filter;
      LinearLayoutCompat llListFilter = ViewBindings.findChildViewById(rootView, id);
      if (llListFilter == null) {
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

      id = Resources2.Id.ll_order_confirm_num;
      LinearLayout llOrderConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderConfirmNum == null) {
        break missingId;
      }

      // This cast runs after the first sixteen lookups, so a non-FrameLayout root throws
      // ClassCastException here only if all of those were found; if one is missing, the missing-id
      // error is thrown first.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = Resources2.Id.recommend_avatar;
      RoundCornerImageView recommendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recommendAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_balance_value;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = Resources2.Id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_coin;
      TextView tvCouponCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoin == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_no;
      TextView tvCouponNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNo == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_reduce;
      TextView tvCouponReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReduce == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_value;
      TextView tvGameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGameValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = Resources2.Id.tv_order_confirm_num;
      TextView tvOrderConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmNum == null) {
        break missingId;
      }

      id = Resources2.Id.tv_order_confirm_num_value;
      TextView tvOrderConfirmNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirmNumValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_shop_sku_price_id;
      TextView tvShopSkuPriceId = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSkuPriceId == null) {
        break missingId;
      }

      id = Resources2.Id.tv_single_price_coin;
      TextView tvSinglePriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePriceCoin == null) {
        break missingId;
      }

      id = Resources2.Id.tv_single_price_title;
      TextView tvSinglePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePriceTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_single_price_value;
      TextView tvSinglePriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePriceValue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_sum_title;
      TextView tvSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTitle == null) {
        break missingId;
      }

      id = Resources2.Id.tv_sum_unit;
      TextView tvSumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumUnit == null) {
        break missingId;
      }

      id = Resources2.Id.tv_sum_value;
      TextView tvSumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumValue == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again, and it is the same
      // object already stored as parentLayout.
      return new DialogPlaceOrderBinding((FrameLayout) rootView, clCoupon, clOrderConfirmBalance,
          clSinglePrice, flCompensationInfo, flexboxUserLabels, ivBalanceArrow, ivClose,
          ivCouponArrow, ivCouponQuestion, ivOrderAdd, ivOrderReduce, llCouponYes, llListFilter,
          llOffline, llOnline, llOrderConfirmNum, parentLayout, recommendAvatar, tvBalanceTitle,
          tvBalanceValue, tvCoin, tvConfirm, tvCouponCoin, tvCouponName, tvCouponNo, tvCouponReduce,
          tvCouponTitle, tvCouponValue, tvGameTitle, tvGameValue, tvName, tvOrderConfirmNum,
          tvOrderConfirmNumValue, tvShopSkuPriceId, tvSinglePriceCoin, tvSinglePriceTitle,
          tvSinglePriceValue, tvSumTitle, tvSumUnit, tvSumValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is missing; it throws NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing child surfaces here at bind time rather than
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
