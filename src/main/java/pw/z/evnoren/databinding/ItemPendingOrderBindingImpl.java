/*
 * Concrete binding for item_pending_order that shows the order item's play count as text.
 * setOrderItem and invalidateAll set bits in mDirtyFlags and ask the base class for a rebind.
 * executeBindings later takes and clears those bits under a lock; if either bit was set, it writes
 * "x" plus the play count into tvPlayCount. The other seven views are only located and stored,
 * never written here.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pw.z.evnoren.R;

public class ItemPendingOrderBindingImpl extends ItemPendingOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slots 0 and 1 (the root and
        // tvPlayCount) are found without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_countdown, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.rl_play_count, 4);
        sViewsWithIds.put(R.id.rl_total_price, 5);
        sViewsWithIds.put(R.id.tv_total_price, 6);
        sViewsWithIds.put(R.id.rl_coupon, 7);
        sViewsWithIds.put(R.id.tv_coupon_price, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    @NonNull
    private final android.widget.TextView tvPlayCount;

    public ItemPendingOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 plus slots 1 to 8 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPendingOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to locate this view.
        this.boundRoot.setTag(null);
        this.tvPlayCount = (android.widget.TextView) bindings[1];
        this.tvPlayCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-invalidate bit 0x2, one half of the
                // 0x3 mask tested in executeBindings. Called from the constructor, it replaces the
                // all-ones starting value, so the first rebind still runs.
                mDirtyFlags = 0x2L;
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
        // Accepts only the id that setOrderItem reports to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (17 == variableId) {
            setOrderItem((pw.z.evnoren.feature.orderpush.bean.PendingOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItem(@Nullable pw.z.evnoren.feature.orderpush.bean.PendingOrderItem OrderItem) {
        this.mOrderItem = OrderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setter that runs while bindings
            // execute keeps its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        pw.z.evnoren.feature.orderpush.bean.PendingOrderItem orderItem = mOrderItem;
        java.lang.String orderItemPlayCountText = null;
        int orderItemPlayCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no item the count stays 0, so the text becomes "x0"; a play count of 3
                // gives "x3".
                if (orderItem != null) {
                    // read orderItem.playCount
                    orderItemPlayCount = orderItem.getPlayCount();
                }

                // read ("x")+(orderItem.playCount)
                orderItemPlayCountText = ("x")+(orderItemPlayCount);
        }
        // Both blocks test the same mask, so the text view is written exactly when the text was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCount, orderItemPlayCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
