/*
 * Implements the tips dialog binding for a layout whose views do not read `tipsMsg` in any
 * expression. The constructor collects the root and two id-located views through `mapBindings`,
 * then calls `invalidateAll`. `setTipsMsg` only stores the message, and `executeBindings` writes
 * nothing to the views. The dirty flags therefore only make `hasPendingBindings` report work until
 * the first binding pass clears them.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pw.z.common.BR;

public class DialogCommonTipsBindingImpl extends DialogCommonTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that `mapBindings` fills. Slot 1 becomes `tvTipsMsg`
        // and slot 2 `tvConfirm`; slot 0 is the root, which makes the 3 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.common.R.id.tv_tips_msg, 1);
        sViewsWithIds.put(pw.z.common.R.id.tv_confirm, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommonTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogCommonTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is registered, which is why
        // `onFieldChange` always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag was used to locate this view while mapping bindings. It is cleared once the view
        // is held in a field, and `setRootTag` then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; `hasPendingBindings` reports true until
                // `executeBindings` resets the flags to 0.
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
        // Any id other than `BR.tipsMsg` returns false, telling the caller this layout declares no
        // such variable.
        if (BR.tipsMsg == variableId) {
            setTipsMsg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipsMsg(@Nullable String TipsMsg) {
        this.mTipsMsg = TipsMsg;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
