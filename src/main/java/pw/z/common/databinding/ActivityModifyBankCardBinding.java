/*
 * Declares the abstract data-binding class for the modify-bank-card screen. It follows the same
 * pattern as the bind-card binding and adds a cancel text view. Its views are public final fields
 * set once in the constructor. It keeps two bindable variables, a user session and a bank card
 * view model, and the subclass setters decide what a change triggers. The static inflate and bind
 * methods pass this layout's id to ViewDataBinding, using DataBindingUtil's default component when
 * none is given.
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

public abstract class ActivityModifyBankCardBinding extends ViewDataBinding {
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Read back through getUserInfo; it stays null until the subclass setter stores a value.
   */
  @Bindable
  protected UserSession mUserInfo;

  /**
   * Read back through getBankCardVM; it stays null until setBankCardVM runs.
   */
  @Bindable
  protected BankCardVM mBankCardVM;

  /**
   * _localFieldCount is passed through unchanged, so it must match the number of observable slots
   * the concrete subclass registers.
   */
  public ActivityModifyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankCardNumber, EditText etBankName, EditText etPhone, EditText etVerifyCode,
      CardView jumpViewLayout, CustomTitleBar titleBar, TextView tvBankCode, TextView tvBankName,
      TextView tvCancel, TextView tvConfirm, TextView tvGetVerifyCode, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankCardNumber = etBankCardNumber;
    this.etBankName = etBankName;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.jumpViewLayout = jumpViewLayout;
    this.titleBar = titleBar;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPhone = tvPhone;
  }

  /**
   * Declared abstract so the concrete binding can decide whether storing the value also marks
   * views dirty.
   */
  public abstract void setUserInfo(@Nullable UserSession userInfo);

  @Nullable
  public UserSession getUserInfo() {
    return mUserInfo;
  }

  /**
   * The concrete binding decides whether a new model re-registers observers and schedules a
   * rebind.
   */
  public abstract void setBankCardVM(@Nullable BankCardVM bankCardVM);

  @Nullable
  public BankCardVM getBankCardVM() {
    return mBankCardVM;
  }

  @NonNull
  public static ActivityModifyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, for use as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root and returns the binding created for it,
    // typed to this class.
    return ViewDataBinding.<ActivityModifyBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_modify_bank_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the inflated tree detached.
    return ViewDataBinding.<ActivityModifyBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_modify_bank_card, null, false, component);
  }

  public static ActivityModifyBankCardBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from this layout, since the binding is looked up by layout
    // id.
    return (ActivityModifyBankCardBinding)bind(component, view, AppResources.LayoutIds.activity_modify_bank_card);
  }
}
