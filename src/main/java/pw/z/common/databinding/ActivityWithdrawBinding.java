/*
 * Declares the views and bindable variables of the activity_withdraw layout for data binding. The
 * constructor receives each view and stores it in a public final field. The six variables live in
 * @Bindable protected fields with plain getters, while their setters are abstract. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_withdraw layout id, and uses the default binding component when none is passed.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.bean.response.BankDetailResponse;
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse;
import pw.z.common.feature.wallet.ui.WithdrawActivity;

/**
 * Extending ViewDataBinding gives each instance the base class's rebind lifecycle; the view fields
 * below are final and are set once in the constructor.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBankCard;

  @NonNull
  public final TextView btnConfirmWithdraw;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final EditText etCurrentWithdrawCoin;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llWithdrawFee;

  @NonNull
  public final LinearLayout llWithdrawTax;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawCoin;

  @NonNull
  public final TextView tvWithdrawFee;

  @NonNull
  public final TextView tvWithdrawFeeRatio;

  @NonNull
  public final TextView tvWithdrawMsg;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final TextView tvWithdrawTax;

  @NonNull
  public final TextView tvWithdrawTaxDetail;

  @NonNull
  public final TextView tvWithdrawText;

  @NonNull
  public final TextView tvWithdrawTips;

  @NonNull
  public final TextView tvWithdrawType;

  @NonNull
  public final View vLine;

  @Bindable
  protected BankDetailResponse mBankCardInfo;

  @Bindable
  protected String mCoin;

  /**
   * An ObservableBoolean can report its own changes after it has been set, whereas the other
   * variables change only through their setters.
   */
  @Bindable
  protected ObservableBoolean mSignStatus;

  /**
   * Boxed, so it may hold null when no value has been set.
   */
  @Bindable
  protected Integer mType;

  @Bindable
  protected WithdrawCalculationResponse mWithdrawCalculation;

  @Bindable
  protected WithdrawActivity mActivity;

  /**
   * _localFieldCount is the number of observable fields the binding will watch; the views arrive
   * in the order listed and are stored unchanged.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBankCard, TextView btnConfirmWithdraw, CheckBox cbAgreement,
      ConstraintLayout clBottom, EditText etCurrentWithdrawCoin, ImageView ivCoin,
      ImageView ivHelp, LinearLayout llWithdrawFee, LinearLayout llWithdrawTax,
      CustomTitleBar titleBar, TextView tvAgreement, TextView tvAgreementTip, TextView tvHint,
      TextView tvWithdrawAmount, TextView tvWithdrawCoin, TextView tvWithdrawFee,
      TextView tvWithdrawFeeRatio, TextView tvWithdrawMsg, TextView tvWithdrawRecord,
      TextView tvWithdrawTax, TextView tvWithdrawTaxDetail, TextView tvWithdrawText,
      TextView tvWithdrawTips, TextView tvWithdrawType, View vLine) {
    // The base constructor must run first, and the view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankCard = addBankCard;
    this.btnConfirmWithdraw = btnConfirmWithdraw;
    this.cbAgreement = cbAgreement;
    this.clBottom = clBottom;
    this.etCurrentWithdrawCoin = etCurrentWithdrawCoin;
    this.ivCoin = ivCoin;
    this.ivHelp = ivHelp;
    this.llWithdrawFee = llWithdrawFee;
    this.llWithdrawTax = llWithdrawTax;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvHint = tvHint;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.tvWithdrawFee = tvWithdrawFee;
    this.tvWithdrawFeeRatio = tvWithdrawFeeRatio;
    this.tvWithdrawMsg = tvWithdrawMsg;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.tvWithdrawTax = tvWithdrawTax;
    this.tvWithdrawTaxDetail = tvWithdrawTaxDetail;
    this.tvWithdrawText = tvWithdrawText;
    this.tvWithdrawTips = tvWithdrawTips;
    this.tvWithdrawType = tvWithdrawType;
    this.vLine = vLine;
  }

  /**
   * The setters are abstract, and each getter returns what the last setter call stored, or null
   * before any call.
   */
  public abstract void setBankCardInfo(@Nullable BankDetailResponse bankCardInfo);

  @Nullable
  public BankDetailResponse getBankCardInfo() {
    return mBankCardInfo;
  }

  public abstract void setCoin(@Nullable String coin);

  @Nullable
  public String getCoin() {
    return mCoin;
  }

  public abstract void setSignStatus(@Nullable ObservableBoolean signStatus);

  @Nullable
  public ObservableBoolean getSignStatus() {
    return mSignStatus;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setWithdrawCalculation(
      @Nullable WithdrawCalculationResponse withdrawCalculation);

  @Nullable
  public WithdrawCalculationResponse getWithdrawCalculation() {
    return mWithdrawCalculation;
  }

  public abstract void setActivity(@Nullable WithdrawActivity activity);

  @Nullable
  public WithdrawActivity getActivity() {
    return mActivity;
  }

  /**
   * Shortest overload: default component, no parent and no attaching.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_withdraw and returns its binding, attaching the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the given component.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_withdraw, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create; the cast assumes the view was
    // inflated from activity_withdraw.
    return (ActivityWithdrawBinding)bind(component, view, AppResources.LayoutIds.activity_withdraw);
  }
}
