/*
 * Declares the data-binding contract for a pending-order dialog: nine named views plus two
 * bindable variables, a payment order and a view model, that drive its texts. Setting either
 * variable goes through the abstract setters, which the concrete binding implements to mark the
 * affected texts for refresh; the getters only return the stored values. Every inflate and bind
 * overload ends in the data-binding library's inflateInternal or bind call with this layout's id,
 * and the result is returned as this type.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.evnoren.R;
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM;
import pw.z.imchat.bean.PaymentOrderInfo;

public abstract class DialogPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlOrderTotalPrice;

  @NonNull
  public final RelativeLayout rlPlayCount;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final View vLine;

  /**
   * The value is only stored here; views are updated when setOrder marks them dirty, so assigning
   * the field directly would not refresh the texts.
   */
  @Bindable
  protected PaymentOrderInfo mOrder;

  @Bindable
  protected PendingOrderVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  public DialogPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCoupon, RelativeLayout rlOrderTotalPrice, RelativeLayout rlPlayCount,
      RelativeLayout rlTotal, TextView tvCancel, TextView tvCouponPrice, TextView tvPay,
      TextView tvViewDetails, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCoupon = rlCoupon;
    this.rlOrderTotalPrice = rlOrderTotalPrice;
    this.rlPlayCount = rlPlayCount;
    this.rlTotal = rlTotal;
    this.tvCancel = tvCancel;
    this.tvCouponPrice = tvCouponPrice;
    this.tvPay = tvPay;
    this.tvViewDetails = tvViewDetails;
    this.vLine = vLine;
  }

  public abstract void setOrder(@Nullable PaymentOrderInfo order);

  @Nullable
  public PaymentOrderInfo getOrder() {
    return mOrder;
  }

  public abstract void setViewModel(@Nullable PendingOrderVM viewModel);

  @Nullable
  public PendingOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil; the overloads differ only in root,
    // attach flag and component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root and attachToRoot go straight to the library, which attaches the view itself when the
    // flag is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pending_order, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pending_order, null, false, _bindingComponent);
  }

  public static DialogPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPendingOrderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The result is cast to this type, so the view must come from the dialog_pending_order layout.
    return (DialogPendingOrderBinding)bind(_bindingComponent, view, R.layout.dialog_pending_order);
  }
}
