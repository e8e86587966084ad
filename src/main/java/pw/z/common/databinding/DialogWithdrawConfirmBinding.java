/*
 * Declares the data-binding class for the withdraw confirmation dialog. It exposes the
 * confirm-payment button, the verify-code input and the get-code text view as fields, and holds
 * two bindable variables, `info` and `vm`. The `inflate` and `bind` overloads all go through
 * `ViewDataBinding` with the `dialog_withdraw_confirm` layout id, using `DataBindingUtil`'s
 * default component unless one is supplied. A concrete subclass implements `setInfo` and `setVm`:
 * it fills the detail text views from `info` and drives the get-code text from `vm`.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.common.R;
import pw.z.common.feature.wallet.bean.response.WithdrawConfigInfo;
import pw.z.common.feature.wallet.vm.BankCardVM;

public abstract class DialogWithdrawConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirmPayment;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Withdrawal details read by the subclass when binding; may be null, in which case the detail
   * views receive null text.
   */
  @Bindable
  protected WithdrawConfigInfo mInfo;

  /**
   * View model whose retry countdown LiveData controls the get-code label; may be null.
   */
  @Bindable
  protected BankCardVM mVm;

  /**
   * Views arrive already resolved, in the order button, input, get-code text. The subclass
   * supplies them from fixed slots of its binding array.
   */
  public DialogWithdrawConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirmPayment, EditText etVerifyCode, TextView tvGetVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmPayment = btnConfirmPayment;
    this.etVerifyCode = etVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  public abstract void setInfo(@Nullable WithdrawConfigInfo info);

  @Nullable
  public WithdrawConfigInfo getInfo() {
    return mInfo;
  }

  public abstract void setVm(@Nullable BankCardVM vm);

  @Nullable
  public BankCardVM getVm() {
    return mVm;
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `dialog_withdraw_confirm` and creates its binding in one step; with attachToRoot
    // true the view is added to root during inflation.
    return ViewDataBinding.<DialogWithdrawConfirmBinding>inflateInternal(inflater, R.layout.dialog_withdraw_confirm, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false yield a detached hierarchy, matching the single-argument `inflate`
    // overload.
    return ViewDataBinding.<DialogWithdrawConfirmBinding>inflateInternal(inflater, R.layout.dialog_withdraw_confirm, null, false, component);
  }

  public static DialogWithdrawConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view hierarchy, passing the layout id so the binding created
    // matches this layout.
    return (DialogWithdrawConfirmBinding)bind(component, view, R.layout.dialog_withdraw_confirm);
  }
}
