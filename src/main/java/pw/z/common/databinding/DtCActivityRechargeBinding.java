/*
 * Declares the view references and the four bindable variables of the recharge screen layout, plus
 * static factories that inflate or bind that layout. Callers get an instance through inflate or
 * bind, then set the view model, type, current coin and custom amount through the abstract
 * setters. The concrete subclass turns those values into view updates. The getters only return
 * what the subclass setters last stored in the protected fields.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.vm.RechargeViewModel;

/**
 * Each public view field is final and assigned once in the constructor, so it refers to the same
 * view for the whole life of the binding.
 */
public abstract class DtCActivityRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmPayment;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCustomAmount;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final ImageView ivCustomDiamond;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llCustomAmountDivider;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPaymentMethods;

  @NonNull
  public final RecyclerView rvRechargeOptions;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvCustomAmount;

  /**
   * mCurrentCoin, mCustomAmount, mType and mVm stay null until their setter runs, and the getters
   * return them unchanged.
   */
  @Bindable
  protected String mCurrentCoin;

  @Bindable
  protected String mCustomAmount;

  @Bindable
  protected Integer mType;

  @Bindable
  protected RechargeViewModel mVm;

  /**
   * _localFieldCount is handed to the base class, which uses it for the observed fields it tracks.
   * The other arguments are stored as given, so a subclass must pass the views in the order of
   * this parameter list.
   */
  public DtCActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirmPayment, CheckBox cbAgreement, ConstraintLayout clBottom,
      ConstraintLayout clCustomAmount, EditText etCustomAmount, ImageView ivCustomDiamond,
      ImageView ivHelp, LinearLayout llCustomAmountDivider, RadioButton rbAlipay,
      RadioButton rbWechat, RadioGroup rgPaymentMethods, RecyclerView rvRechargeOptions,
      CustomTitleBar titleBar, TextView tvAgreement, TextView tvAgreementTip, TextView tvBalance,
      TextView tvBalanceValue, TextView tvCustomAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmPayment = btnConfirmPayment;
    this.cbAgreement = cbAgreement;
    this.clBottom = clBottom;
    this.clCustomAmount = clCustomAmount;
    this.etCustomAmount = etCustomAmount;
    this.ivCustomDiamond = ivCustomDiamond;
    this.ivHelp = ivHelp;
    this.llCustomAmountDivider = llCustomAmountDivider;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPaymentMethods = rgPaymentMethods;
    this.rvRechargeOptions = rvRechargeOptions;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvCustomAmount = tvCustomAmount;
  }

  /**
   * Abstract so the subclass can store the value, record the change and schedule a rebind;
   * getCurrentCoin only reads the stored field.
   */
  public abstract void setCurrentCoin(@Nullable String currentCoin);

  @Nullable
  public String getCurrentCoin() {
    return mCurrentCoin;
  }

  public abstract void setCustomAmount(@Nullable String customAmount);

  @Nullable
  public String getCustomAmount() {
    return mCustomAmount;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setVm(@Nullable RechargeViewModel vm);

  @Nullable
  public RechargeViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component from DataBindingUtil; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DtCActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static DtCActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The non-deprecated inflate overloads end here or in the next method, where inflateInternal
   * inflates the recharge layout and returns the binding made for it.
   */
  @Deprecated
  @NonNull
  public static DtCActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DtCActivityRechargeBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_activity_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DtCActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DtCActivityRechargeBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_activity_recharge, null, false, component);
  }

  /**
   * Binds a view already inflated from the recharge layout, using the default component.
   */
  public static DtCActivityRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtCActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind call returning the binding generated for this layout id.
    return (DtCActivityRechargeBinding)bind(component, view, AppResources.LayoutIds.dt_c_activity_recharge);
  }
}
