/*
 * Implements the real-name dialog binding for a single variable, isSecondRealAuth, which decides
 * which of three text views are visible. The setter records bit 0x1 and requests a rebind, and
 * invalidateAll records 0x2. executeBindings takes both bits under the lock, unboxes the flag and
 * applies opposite visibilities: views 1 and 3 on the first attempt, view 2 on the second. No
 * observable fields are tracked, so onFieldChange never triggers a rebind.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pw.z.common.BR;

public class DtCDialogRechargeRealAuthBindingImpl extends DtCDialogRechargeRealAuthBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views 5 to 9 have ids but no expressions; slots 0 to 4 are found by their binding tags.
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.iv_close, 5);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_real_name, 6);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_real_id_card, 7);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.btn_next, 8);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.btn_now, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // each bit marks a variable or derived branch that needs rebinding
    private long mDirtyFlags = -1L;

    public DtCDialogRechargeRealAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DtCDialogRechargeRealAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout observes an Observable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        // Clears the binding tags so the views' tags are free once mapping is done.
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a refresh; it is inside mask 0x3, which executeBindings tests.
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
        // Any other id returns false; a non-Boolean value throws ClassCastException at the cast.
        if (BR.isSecondRealAuth == variableId) {
            setIsSecondRealAuth((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSecondRealAuth(@Nullable java.lang.Boolean IsSecondRealAuth) {
        this.mIsSecondRealAuth = IsSecondRealAuth;
        synchronized(this) {
            // Bit 0x1 marks the flag itself as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSecondRealAuth);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSecondRealAuth = mIsSecondRealAuth;
        boolean androidDatabindingSafeUnboxIsSecondRealAuth = false;
        int androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONEMboundViewAndroidDatabindingGONE = 0;
        int androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONE = 0;

        // safeUnbox maps null to false, so a null flag behaves like the first attempt.
        if ((dirtyFlags & 0x3L) != 0) {


                // read ViewDataBinding.safeUnbox(isSecondRealAuth)
                androidDatabindingSafeUnboxIsSecondRealAuth = androidx.databinding.ViewDataBinding.safeUnbox(isSecondRealAuth);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingSafeUnboxIsSecondRealAuth) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // read ViewDataBinding.safeUnbox(isSecondRealAuth) ? View.GONE : View.VISIBLE
                androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONE = ((androidDatabindingSafeUnboxIsSecondRealAuth) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(isSecondRealAuth) ? View.VISIBLE : View.GONE
                androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONEMboundViewAndroidDatabindingGONE = ((androidDatabindingSafeUnboxIsSecondRealAuth) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a true flag gives GONE for views 1 and 3 and VISIBLE for view 2; false or null
        // gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONE);
            this.mboundView2.setVisibility(androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONEMboundViewAndroidDatabindingGONE);
            this.mboundView3.setVisibility(androidDatabindingSafeUnboxIsSecondRealAuthMboundViewAndroidDatabindingGONE);
        }
    }
}
