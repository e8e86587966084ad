/*
 * Declares the data-binding base for the recharge dialog layout: eighteen view references plus
 * five bindable variables for balance text, custom amount text, a difference amount, an integer
 * type and a RechargeViewModel. The setters are abstract, so a concrete subclass decides how a
 * value reaches the views, while each getter only reads its protected field back. The static
 * inflate and bind methods go through ViewDataBinding with the dt_c_dialog_recharge layout id.
 * Overloads without a component argument use DataBindingUtil's default component.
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

import pw.z.common.AppResources;
import pw.z.common.feature.wallet.vm.RechargeViewModel;

public abstract class DtCDialogRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmPayment;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ConstraintLayout clCustomAmount;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etCustomAmount;

  @NonNull
  public final ImageView ivCustomDiamond;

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
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreementTip;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomAmount;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mBalance;

  @Bindable
  protected String mCustomAmount;

  /**
   * Boxed Long and Integer let these variables hold null, which primitive long or int could not.
   */
  @Bindable
  protected Long mDifferenceAmount;

  @Bindable
  protected Integer mType;

  /**
   * The view model variable follows the same rule: null until a subclass sets mVm.
   */
  @Bindable
  protected RechargeViewModel mVm;

  /**
   * The first three arguments go straight to ViewDataBinding, which uses _localFieldCount to size
   * its table of observed local fields. Each view argument is stored as given.
   */
  public DtCDialogRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirmPayment, CheckBox cbAgreement, ConstraintLayout clAgreement,
      ConstraintLayout clCustomAmount, ConstraintLayout clRecharge, ConstraintLayout clRoot,
      EditText etCustomAmount, ImageView ivCustomDiamond, LinearLayout llCustomAmountDivider,
      RadioButton rbAlipay, RadioButton rbWechat, RadioGroup rgPaymentMethods,
      RecyclerView rvRechargeOptions, TextView tvAgreement, TextView tvAgreementTip,
      TextView tvBalance, TextView tvCustomAmount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmPayment = btnConfirmPayment;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.clCustomAmount = clCustomAmount;
    this.clRecharge = clRecharge;
    this.clRoot = clRoot;
    this.etCustomAmount = etCustomAmount;
    this.ivCustomDiamond = ivCustomDiamond;
    this.llCustomAmountDivider = llCustomAmountDivider;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPaymentMethods = rgPaymentMethods;
    this.rvRechargeOptions = rvRechargeOptions;
    this.tvAgreement = tvAgreement;
    this.tvAgreementTip = tvAgreementTip;
    this.tvBalance = tvBalance;
    this.tvCustomAmount = tvCustomAmount;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how a new balance reaches the views is left to the subclass; getBalance reads
   * mBalance directly.
   */
  public abstract void setBalance(@Nullable String balance);

  @Nullable
  public String getBalance() {
    return mBalance;
  }

  public abstract void setCustomAmount(@Nullable String customAmount);

  @Nullable
  public String getCustomAmount() {
    return mCustomAmount;
  }

  public abstract void setDifferenceAmount(@Nullable Long differenceAmount);

  @Nullable
  public Long getDifferenceAmount() {
    return mDifferenceAmount;
  }

  /**
   * Like the other variables, type is a nullable Integer whose use in the layout is decided by the
   * subclass.
   */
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
   * Uses DataBindingUtil's default component and no parent, so the returned root is unattached.
   */
  @NonNull
  public static DtCDialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DtCDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtCDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dt_c_dialog_recharge through data binding and returns the binding
    // created for it. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<DtCDialogRechargeBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_dialog_recharge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DtCDialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching, using the component
    // supplied by the caller.
    return ViewDataBinding.<DtCDialogRechargeBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_dialog_recharge, null, false, component);
  }

  public static DtCDialogRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtCDialogRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for an existing view from the layout id, and the
    // cast assumes the binding for that layout is this type.
    return (DtCDialogRechargeBinding) ViewDataBinding.bind(component, view, AppResources.LayoutIds.dt_c_dialog_recharge);
  }
}
