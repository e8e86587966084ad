/*
 * Declares the pending-order-details screen's view references and three bindable values: a coupon
 * amount string, a PendingOrderVM and a PaymentOrderInfo. The static inflate and bind methods
 * resolve the activity_pending_order_details layout through the data-binding library. The library
 * returns ActivityPendingOrderDetailsBindingImpl, which implements the abstract setters. Of the
 * three values, only the coupon string feeds any view in that subclass; the other two are simply
 * held for callers to read back.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pw.z.evnoren.R;
import pw.z.evnoren.feature.orderpush.vm.PendingOrderVM;
import pw.z.imchat.bean.PaymentOrderInfo;

public abstract class ActivityPendingOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rlCoupon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The subclass formats this into the coupon text and the discount text. It is null until
   * setCouponValue runs.
   */
  @Bindable
  protected String mCouponValue;

  /**
   * Stored only. No view in the subclass reads it, so setting it triggers no rebind.
   */
  @Bindable
  protected PendingOrderVM mVm;

  /**
   * Stored only, like mVm; getOrder returns whatever was last set.
   */
  @Bindable
  protected PaymentOrderInfo mOrder;

  /**
   * Each view arrives from the subclass's binding array in this parameter order. titleBar is a
   * plain ConstraintLayout here, not a custom title-bar type.
   */
  public ActivityPendingOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, ConstraintLayout clBottom, ImageView ivBack,
      ConstraintLayout rlCoupon, RecyclerView rvList, ConstraintLayout titleBar, TextView tvCancel,
      TextView tvCoupon, TextView tvSubmitOrder, TextView tvTitle, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.clBottom = clBottom;
    this.ivBack = ivBack;
    this.rlCoupon = rlCoupon;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvCoupon = tvCoupon;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * The subclass marks this value dirty and requests a rebind, so both coupon texts update on the
   * next pass.
   */
  public abstract void setCouponValue(@Nullable String couponValue);

  @Nullable
  public String getCouponValue() {
    return mCouponValue;
  }

  /**
   * The subclass only assigns the field; no view is redrawn.
   */
  public abstract void setVm(@Nullable PendingOrderVM vm);

  @Nullable
  public PendingOrderVM getVm() {
    return mVm;
  }

  public abstract void setOrder(@Nullable PaymentOrderInfo order);

  @Nullable
  public PaymentOrderInfo getOrder() {
    return mOrder;
  }

  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_pending_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPendingOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so layout parameters on the layout's root element are
    // ignored.
    return ViewDataBinding.<ActivityPendingOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_pending_order_details, null, false, component);
  }

  public static ActivityPendingOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from activity_pending_order_details and narrows the
    // library's result to this type.
    return (ActivityPendingOrderDetailsBinding)bind(component, view, R.layout.activity_pending_order_details);
  }
}
