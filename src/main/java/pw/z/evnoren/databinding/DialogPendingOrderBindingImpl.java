/*
 * Concrete binding for the pending-order dialog that turns an order and a view model into five
 * texts: a countdown line, a play count, two formatted totals and a coupon price. Setters and the
 * observed countdown LiveData only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the texts whose inputs changed. The flag
 * map at the end gives bit 0 to the countdown LiveData, bit 1 to order, bit 2 to the view model
 * and bit 3 to a full refresh, and the masks in executeBindings are unions of these bits.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pw.z.evnoren.R;

public class DialogPendingOrderBindingImpl extends DialogPendingOrderBinding {

    /**
     * There are no included layouts; sViewsWithIds maps each view found only by id to its slot in
     * the bindings array, slots 6 through 13.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.evnoren.R.id.tv_view_details, 6);
        sViewsWithIds.put(pw.z.evnoren.R.id.v_line, 7);
        sViewsWithIds.put(pw.z.evnoren.R.id.rl_play_count, 8);
        sViewsWithIds.put(pw.z.evnoren.R.id.rl_order_total_price, 9);
        sViewsWithIds.put(pw.z.evnoren.R.id.rl_coupon, 10);
        sViewsWithIds.put(pw.z.evnoren.R.id.rl_total, 11);
        sViewsWithIds.put(pw.z.evnoren.R.id.tv_cancel, 12);
        sViewsWithIds.put(pw.z.evnoren.R.id.tv_pay, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogPendingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array: slots 0 to 5 hold views that carry bound expressions,
        // and slots 6 to 13 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed LiveData at index 0;
        // bindings[4] becomes tvCouponPrice.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCouponPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8, rather than OR-ing it in, marks a full refresh: 0x8 falls inside
                // every mask in executeBindings, so the next pass reads all inputs again and
                // rewrites all five texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the setters and executeBindings, which change mDirtyFlags under the
        // same monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 16 and 22 are the ones setOrder and setViewModel pass to notifyPropertyChanged; any
     * other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setOrder((pw.z.imchat.bean.PaymentOrderInfo) variable);
        }
        else if (22 == variableId) {
            setViewModel((pw.z.evnoren.feature.orderpush.vm.PendingOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable pw.z.imchat.bean.PaymentOrderInfo Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Setting 0x2 alone reruns the order-dependent texts: 0x2 matches masks 0xe and 0xa
            // but not 0xd, so the countdown line and the coupon price stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setViewModel(@Nullable pw.z.evnoren.feature.orderpush.vm.PendingOrderVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches 0xe and 0xd, so a new view model reformats both totals and re-registers
            // the countdown LiveData, while the play count is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the countdown LiveData registered in executeBindings; other ids
                // are not observed here and return false.
                return onChangeViewModelCountdownTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountdownTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountdownTime, int fieldId) {
        // Only a value change (field id 0) marks bit 0x1; returning true tells the base class that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits that a later pass handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pw.z.imchat.bean.PaymentOrderInfo order = mOrder;
        java.lang.String stringValueOrderTotalPriceOrderS = null;
        pw.z.evnoren.feature.orderpush.vm.PendingOrderVM viewModel = mViewModel;
        java.lang.String stringValueOrderSettleAmount = null;
        java.lang.String valueViewModelCountdownTimeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountdownTime = null;
        java.lang.String stringValueOrderTotalPriceValue = null;
        java.lang.String stringValueTotalOrderStringValueViewModelFormatOrderSettleAmountStringPendingOrderTotalValue = null;
        java.lang.String stringValueOrderPlayCount = null;
        java.lang.String stringValueCountdown = null;

        if ((dirtyFlags & 0xeL) != 0) {
                if (order != null) {
                    // read order.settleAmount
                    stringValueOrderSettleAmount = order.getSettleAmount();
                }
            // Only the order or full-refresh bits recompute the play count; a null order gives
            // "x0", and a play count of 3 gives "x3".
            if ((dirtyFlags & 0xaL) != 0) {

                    // read @{"x" + (order.playCount ?? 0)}
                    stringValueOrderPlayCount = "x" + (order != null ? order.getPlayCount() : 0);
            }
            if ((dirtyFlags & 0xfL) != 0) {

                    // read @{viewModel.format(order.settleAmount)}
                    stringValueOrderTotalPriceOrderS = (viewModel != null) ? viewModel.format(stringValueOrderSettleAmount) : null;
            }
        }
        // Runs for the countdown, view model or full-refresh bits; with a null view model nothing
        // is registered, and the text still gets its prefix.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.countdownTime
                    viewModelCountdownTime = viewModel.getCountdownTime();
                }
                // Registering under local field 0 makes later changes to the LiveData value reach
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelCountdownTime);


                // When the LiveData or its value is null, the prefix is followed by the text null.
                if (viewModelCountdownTime != null) {
                    // read viewModel.countdownTime.getValue()
                    valueViewModelCountdownTimeGet = viewModelCountdownTime.getValue();
                }


                // read @{"待支付 " + viewModel.countdownTime.getValue()}
                stringValueCountdown = "待支付 " + valueViewModelCountdownTimeGet;
        }
        if ((dirtyFlags & 0xeL) != 0) {

                // read @{String.format(@string/pending_order_total_price_value, viewModel.format(order.settleAmount))}
                stringValueOrderTotalPriceValue = java.lang.String.format(mboundView3.getResources().getString(R.string.pending_order_total_price_value), stringValueOrderTotalPriceOrderS);
                // read @{String.format(@string/pending_order_total_value, viewModel.format(order.settleAmount))}
                stringValueTotalOrderStringValueViewModelFormatOrderSettleAmountStringPendingOrderTotalValue = java.lang.String.format(mboundView5.getResources().getString(R.string.pending_order_total_value), stringValueOrderTotalPriceOrderS);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueCountdown);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOrderPlayCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOrderTotalPriceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueTotalOrderStringValueViewModelFormatOrderSettleAmountStringPendingOrderTotalValue);
        }
        // The coupon price depends on no variable, so only the full-refresh bit sets it, using a
        // fixed argument.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponPrice, java.lang.String.format(tvCouponPrice.getResources().getString(R.string.pending_order_total_value), "218"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countdownTime
        flag 1 (0x2L): order
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
