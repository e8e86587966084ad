/*
 * Fills two text views from the coupon amount on the pending-order-details screen. setCouponValue
 * stores the string, sets bit 0x1 under the lock and requests a rebind. executeBindings then
 * formats that string into tvCoupon and into the text view at slot 2, using two string resources.
 * setVm and setOrder only assign their fields and set no bits, so they never cause a rebind.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pw.z.evnoren.R;

public class ActivityPendingOrderDetailsBindingImpl extends ActivityPendingOrderDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3–12 are found by id. Slots 0–2 are the root, tvCoupon and the discount text view, which
   * the library locates by their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.rv_list, 7);
    sViewsWithIds.put(R.id.rl_coupon, 8);
    sViewsWithIds.put(R.id.cl_bottom, 9);
    sViewsWithIds.put(R.id.cb_agreement, 10);
    sViewsWithIds.put(R.id.tv_total_price, 11);
    sViewsWithIds.put(R.id.tv_submit_order, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ActivityPendingOrderDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count, one past the highest slot, 12 (tvSubmitOrder).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPendingOrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[10]
        , (ConstraintLayout) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        );
    // Clearing these tags releases the markers the library used to find the views.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tvCoupon.setTag(null);
    // Tags the root with this binding, so a later bind on the same view reuses this instance.
    setRootTag(root);
    // Runs the first full pass, so both texts are set even before any coupon value arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 matches the 0x9 mask used by executeBindings, so both texts are rebuilt.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 6, 23 and 16 route to the three setters. Any other id returns false, telling the caller
    // this layout has no such variable.
    if (6 == variableId) {
      setCouponValue((java.lang.String) variable);
    }
    else if (23 == variableId) {
      setVm((pw.z.evnoren.feature.orderpush.vm.PendingOrderVM) variable);
    }
    else if (16 == variableId) {
      setOrder((pw.z.imchat.bean.PaymentOrderInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCouponValue(@Nullable java.lang.String CouponValue) {
    this.mCouponValue = CouponValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable pw.z.evnoren.feature.orderpush.vm.PendingOrderVM Vm) {
    // Only the field changes: no dirty bit is set, no notifyPropertyChanged is sent and no rebind
    // is requested.
    this.mVm = Vm;
  }
  @Override
  public void setOrder(@Nullable pw.z.imchat.bean.PaymentOrderInfo Order) {
    this.mOrder = Order;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so bits set during this pass survive for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String couponValue = mCouponValue;
    java.lang.String stringFormatTvCouponAndroidStringPendingOrderCouponPriceCouponValue = null;
    java.lang.String stringFormatMboundView2AndroidStringPendingOrderDiscountReducedCouponValue = null;

    // Both texts are rebuilt when the coupon changed (0x1) or after invalidateAll (0x8). For
    // example, flags of 0x1 give 0x1 & 0x9 = 0x1, so both texts refresh.
    if ((dirtyFlags & 0x9L) != 0) {



                // read String.format(tvCoupon.getResources().getString(R.string.pending_order_coupon_price), couponValue)
                stringFormatTvCouponAndroidStringPendingOrderCouponPriceCouponValue = java.lang.String.format(tvCoupon.getResources().getString(R.string.pending_order_coupon_price), couponValue);
                // read String.format(mboundView2.getResources().getString(R.string.pending_order_discount_reduced), couponValue)
                stringFormatMboundView2AndroidStringPendingOrderDiscountReducedCouponValue = java.lang.String.format(mboundView2.getResources().getString(R.string.pending_order_discount_reduced), couponValue);
    }
    // Each pass fetches the resource text from the view's Resources, so the current
    // configuration's string is used. A null couponValue is passed to String.format unchanged.
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, stringFormatMboundView2AndroidStringPendingOrderDiscountReducedCouponValue);
        TextViewBindingAdapter.setText(this.tvCoupon, stringFormatTvCouponAndroidStringPendingOrderCouponPriceCouponValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): couponValue
      flag 3 (0x8L): null
    flag mapping end*/
}
