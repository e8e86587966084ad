/*
 * Declares the typed holder for the item_pending_order layout: its seven views as final fields
 * plus one bindable PendingOrderItem variable. setOrderItem is abstract, so a subclass decides how
 * that value reaches the views. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_pending_order. The overloads without a component
 * argument pass DataBindingUtil's default component.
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
import pw.z.evnoren.feature.orderpush.bean.PendingOrderItem;

public abstract class ItemPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlPlayCount;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View vLine;

  /**
   * Holds the last value given to setOrderItem; it stays null until set, and getOrderItem returns
   * it as is.
   */
  @Bindable
  protected PendingOrderItem mOrderItem;

  /**
   * The views arrive already found, so this constructor only stores them; _localFieldCount goes to
   * the base class as the number of observed fields.
   */
  public ItemPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCoupon, RelativeLayout rlPlayCount, RelativeLayout rlTotalPrice,
      TextView tvCountdown, TextView tvCouponPrice, TextView tvTotalPrice, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCoupon = rlCoupon;
    this.rlPlayCount = rlPlayCount;
    this.rlTotalPrice = rlTotalPrice;
    this.tvCountdown = tvCountdown;
    this.tvCouponPrice = tvCouponPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.vLine = vLine;
  }

  public abstract void setOrderItem(@Nullable PendingOrderItem orderItem);

  @Nullable
  public PendingOrderItem getOrderItem() {
    return mOrderItem;
  }

  @NonNull
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded, so with a non-null root and true the inflated view is added to
    // root; otherwise it comes back detached.
    return ViewDataBinding.<ItemPendingOrderBinding>inflateInternal(inflater, R.layout.item_pending_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPendingOrderBinding>inflateInternal(inflater, R.layout.item_pending_order, null, false, component);
  }

  public static ItemPendingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build over view, and the result is cast
    // down to this abstract type.
    return (ItemPendingOrderBinding)bind(component, view, R.layout.item_pending_order);
  }
}
