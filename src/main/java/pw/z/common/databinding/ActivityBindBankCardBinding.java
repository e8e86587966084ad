/*
 * Declares the abstract data-binding class for the bind-bank-card screen. It exposes the layout's
 * views as public final fields and holds two bindable variables, a user session and a bank card
 * view model. Writing those variables is left to a subclass, which decides when the views are
 * refreshed. The static inflate and bind methods pass this layout's id to ViewDataBinding. When
 * the caller gives no component, they fall back to DataBindingUtil's default component.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.web.UserSession;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.vm.BankCardVM;

public abstract class ActivityBindBankCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankCardNumber;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final CardView jumpViewLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Backing field for getUserInfo, written only by the subclass setter; it stays null until a
   * value is set.
   */
  @Bindable
  protected UserSession mUserInfo;

  /**
   * Backing field for getBankCardVM; the subclass setter decides whether writing it also schedules
   * a rebind.
   */
  @Bindable
  protected BankCardVM mBankCardVM;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks;
   * ActivityBindBankCardBindingImpl passes 1 for its single LiveData.
   */
  public ActivityBindBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankCardNumber, EditText etBankName, EditText etPhone, EditText etVerifyCode,
      CardView jumpViewLayout, CustomTitleBar titleBar, TextView tvBankCode, TextView tvBankName,
      TextView tvConfirm, TextView tvGetVerifyCode, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankCardNumber = etBankCardNumber;
    this.etBankName = etBankName;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.jumpViewLayout = jumpViewLayout;
    this.titleBar = titleBar;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
    this.tvConfirm = tvConfirm;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
  }

  /**
   * In ActivityBindBankCardBindingImpl this setter only stores the value, while setBankCardVM also
   * marks the binding dirty and requests a rebind.
   */
  public abstract void setUserInfo(@Nullable UserSession userInfo);

  @Nullable
  public UserSession getUserInfo() {
    return mUserInfo;
  }

  public abstract void setBankCardVM(@Nullable BankCardVM bankCardVM);

  @Nullable
  public BankCardVM getBankCardVM() {
    return mBankCardVM;
  }

  /**
   * Uses the default component and no parent, so the result is detached.
   */
  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument overload below, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_bind_bank_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree is not attached to anything.
    return ViewDataBinding.<ActivityBindBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_bind_bank_card, null, false, component);
  }

  public static ActivityBindBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from this layout; a binding for any other layout would
    // make it fail.
    return (ActivityBindBankCardBinding)bind(component, view, AppResources.LayoutIds.activity_bind_bank_card);
  }
}
