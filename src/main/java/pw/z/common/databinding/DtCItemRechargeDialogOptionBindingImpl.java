/*
 * Concrete binding for the recharge dialog option: it maps the inflated views into slots, tracks
 * pending changes in a bit mask, and on executeBindings picks tvDiamondCount's start drawable from
 * type. setType, or setVariable with BR.type, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the object lock and
 * redraws only when either bit was set. tvPrice and tvRecommend are mapped but not written here.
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

public class DtCItemRechargeDialogOptionBindingImpl extends DtCItemRechargeDialogOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids and no expressions go to fixed slots: 2 for tv_price, 3 for tv_recommend.
        // Slot 0 (root) and slot 1 (tvDiamondCount) are filled by mapBindings from their tags,
        // which makes 4 slots in all.
        sViewsWithIds.put(AppResources.ViewIds.tv_price, 2);
        sViewsWithIds.put(AppResources.ViewIds.tv_recommend, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DtCItemRechargeDialogOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DtCItemRechargeDialogOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate these views during mapping are reset to null once the views are
        // held.
        this.mboundView0.setTag(null);
        this.tvDiamondCount.setTag(null);
        setRootTag(root);
        // Ending construction with invalidateAll makes the first binding pass apply the drawable
        // even if setType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the mask, including its all-ones starting value; bit 0x2
                // alone is enough to pass executeBindings' 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a type change not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.type is accepted; any other id returns false and changes nothing. A non-Integer
        // value for BR.type fails the cast.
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
            // The lock guards only the mask; mType is written before it, outside the lock.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.type are told first, then a rebind is scheduled so the drawable follows
        // the new value.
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
            // Copying and clearing the mask in one locked step means a setType that arrives during
            // the rest of this pass sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        boolean androidxDatabindingViewDataBindingSafeUnboxTypeEqual1 = false;
        android.graphics.drawable.Drawable tvDiamondCountAndroidDrawableDrawable = null;

        // safeUnbox turns null into 0, so a null type counts as not 1. For example, type 1 gives
        // dt_c_drawable_coin15, while 0, 2 or null gives dt_c_drawable_star_diamond15.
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

            // Skipped when the mask was 0, so a pass with no changes leaves the current drawable
            // in place.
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
