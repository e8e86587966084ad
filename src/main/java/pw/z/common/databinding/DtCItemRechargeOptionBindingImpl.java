/*
 * Concrete binding for the recharge option item: it maps views into slots, keeps pending work in a
 * dirty-bit mask, and sets tvDiamondCount's start drawable from type. setType, or setVariable with
 * BR.type, sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * mask under the object lock and updates the drawable when either bit was set. tvPrice is exposed
 * for callers and is not written here.
 */
package pw.z.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pw.z.common.AppResources;
import pw.z.common.BR;

public class DtCItemRechargeOptionBindingImpl extends DtCItemRechargeOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv_price is found by id, into slot 2. Slot 0 is the root and slot 1 is
        // tvDiamondCount, both located by tag, so mapBindings below is given 3 slots.
        sViewsWithIds.put(AppResources.ViewIds.tv_price, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DtCItemRechargeOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DtCItemRechargeOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, so onFieldChange has no work and
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that identified these views during mapping are cleared once the views are
        // stored.
        this.mboundView0.setTag(null);
        this.tvDiamondCount.setTag(null);
        setRootTag(root);
        // invalidateAll here guarantees one binding pass that sets the drawable before any setType
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, including its all-ones initial value; bit 0x2 by itself
                // satisfies the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit means a pending update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.type and returns false for other ids without touching state. Passing a
        // non-Integer for BR.type throws ClassCastException.
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            // Only the mask is guarded by the lock; mType is assigned just before, unguarded.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on BR.type are notified, then a rebind is requested so the drawable catches
        // up.
        notifyPropertyChanged(BR.type);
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
            // Taking and zeroing the mask together means a setType during the rest of the pass
            // re-marks it and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        boolean androidxDatabindingViewDataBindingSafeUnboxTypeEqual1 = false;
        android.graphics.drawable.Drawable tvDiamondCountAndroidDrawableDrawable = null;

        // safeUnbox maps null to 0, so only a type of exactly 1 selects dt_c_drawable_coin15. For
        // example, type 1 gives the coin drawable, while 0, 5 or null gives
        // dt_c_drawable_star_diamond15.
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(type) == 1
            androidxDatabindingViewDataBindingSafeUnboxTypeEqual1 = (androidx.databinding.ViewDataBinding.safeUnbox(type)) == (1);
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxTypeEqual1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                if(androidxDatabindingViewDataBindingSafeUnboxTypeEqual1) {
                    tvDiamondCountAndroidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDiamondCount.getContext(), AppResources.DrawableIds.dt_c_drawable_coin15);
                }
                else {
                    tvDiamondCountAndroidDrawableDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDiamondCount.getContext(), AppResources.DrawableIds.dt_c_drawable_star_diamond15);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when type changed or everything was invalidated; otherwise the existing
            // start drawable is kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvDiamondCount, tvDiamondCountAndroidDrawableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): all bindings invalidated
        flag 2 (0x4L): safeUnbox(type) == 1 is false
        flag 3 (0x8L): safeUnbox(type) == 1 is true
    flag mapping end*/
}
