/*
 * Binds the bank-card edit screen: it looks up fourteen views, keeps a BankCardVM and a user
 * session given as layout variables, and writes two texts, the VM's name and a verify-code label
 * that can count down. Changes arrive as bits in mDirtyFlags: setBankCardVM sets 0x4, a value from
 * the VM's retryGetVCodeTime LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x8.
 * executeBindings takes and clears those bits under the object lock, reads the VM, re-registers
 * the LiveData observer and updates only the views whose inputs changed. The constructor calls
 * invalidateAll, so the first pass fills both bound texts.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pw.z.common.BR;

public class ActivityModifyBankCardBindingImpl extends ActivityModifyBankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 3 to 13 are views found by
        // id, while slots 0 to 2 are the bound views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.titleBar, 3);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.jump_view_layout, 4);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_bank_code, 5);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_bank_card_number, 6);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_bank_name, 7);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_bank_name, 8);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_phone, 9);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_phone, 10);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_verify_code, 11);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_cancel, 12);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_confirm, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityModifyBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indexes 0 to 13, which the private constructor then
        // casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityModifyBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the countdown LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (pw.z.baselibrary.view.CustomTitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on bound views only serve mapBindings in finding them, so they are reset to
        // null once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGetVerifyCode.setTag(null);
        // Lets this binding be looked up from the root view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, which both masks in executeBindings (0xd
        // and 0xc) include, so the first pass sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any finer bits; 0x8 alone already selects
                // every update in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a setter or a LiveData change since the last
            // pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id; an id this layout does not declare returns false so the caller
     * can tell it was not used.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((app.web.UserSession) variable);
        }
        else if (BR.bankCardVM == variableId) {
            setBankCardVM((pw.z.common.feature.wallet.vm.BankCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the session; it sets no dirty bit and requests no rebind, and nothing in
     * executeBindings reads it.
     */
    public void setUserInfo(@Nullable app.web.UserSession UserInfo) {
        this.mUserInfo = UserInfo;
    }
    public void setBankCardVM(@Nullable pw.z.common.feature.wallet.vm.BankCardVM BankCardVM) {
        this.mBankCardVM = BankCardVM;
        synchronized(this) {
            // 0x4 makes executeBindings reread both the VM's name (mask 0xc) and its countdown
            // (mask 0xd).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bankCardVM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, matching the count of 1 passed to the
        // superclass; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBankCardVMRetryGetVCodeTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankCardVMRetryGetVCodeTime(androidx.lifecycle.LiveData<java.lang.Integer> BankCardVMRetryGetVCodeTime, int fieldId) {
        // Only the whole-object id counts; a match sets 0x1, which is part of mask 0xd, so the
        // next pass recomputes the countdown text.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock lets a change made during this pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // retryGetVCodeTime.getValue()
        java.lang.Integer retryGetVCodeTimeGetValue = null;
        // bankCardVM.retryGetVCodeTime
        androidx.lifecycle.LiveData<java.lang.Integer> bankCardVMRetryGetVCodeTime = null;
        // retryGetVCodeTime.getValue() > 0
        boolean retryGetVCodeTimeGetValueGreaterThan0 = false;
        // bankCardVM.name
        java.lang.String bankCardVMName = null;
        // retryGetVCodeTime.getValue() followed by the retry suffix
        java.lang.String retryGetVCodeTimeRetryText = null;
        // countdown text while waiting, otherwise @string/dt_c_get_verify_code
        java.lang.String verifyCodeText = null;
        // bankCardVM
        pw.z.common.feature.wallet.vm.BankCardVM bankCardVM = mBankCardVM;

        // 0xd is 0x1 | 0x4 | 0x8: a countdown value, a new VM or a full invalidation all recompute
        // the verify-code text.
        if ((dirtyFlags & 0xdL) != 0) {



                if (bankCardVM != null) {
                    // read bankCardVM.retryGetVCodeTime
                    bankCardVMRetryGetVCodeTime = bankCardVM.getRetryGetVCodeTime();
                }
                // Re-registering on each pass points observed field 0 at the current VM's
                // LiveData, and passing null when there is no VM drops the old registration.
                updateLiveDataRegistration(0, bankCardVMRetryGetVCodeTime);


                if (bankCardVMRetryGetVCodeTime != null) {
                    // read retryGetVCodeTime.getValue()
                    retryGetVCodeTimeGetValue = bankCardVMRetryGetVCodeTime.getValue();
                }


                // read retryGetVCodeTime.getValue() > 0
                retryGetVCodeTimeGetValueGreaterThan0 = (safeUnbox(retryGetVCodeTimeGetValue)) > (0);
                // Records the branch taken: 0x20 when the count is above 0, 0x10 otherwise;
                // safeUnbox turns a null Integer into 0, so a missing VM or empty LiveData takes
                // the 0x10 branch.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(retryGetVCodeTimeGetValueGreaterThan0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            // 0xc (0x4 | 0x8) leaves out the LiveData bit, so a countdown tick does not reread the
            // name.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (bankCardVM != null) {
                        // read bankCardVM.name
                        bankCardVMName = bankCardVM.getName();
                    }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only with a positive count, so the value is never null here; for example 5
            // gives "5" followed by the fixed suffix.
            retryGetVCodeTimeRetryText = retryGetVCodeTimeGetValue + "\u79d2\u540e\u91cd\u8bd5";
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Example: a count of 5 shows the built countdown string, while 0 or null shows the
            // dt_c_get_verify_code string resource read through the label's resources.
            verifyCodeText = ((retryGetVCodeTimeGetValueGreaterThan0) ? (retryGetVCodeTimeRetryText) : (tvGetVerifyCode.getResources().getString(pw.z.common.AppResources.StringIds.dt_c_get_verify_code)));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView1 takes the VM's name, which is null when no VM is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankCardVMName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVerifyCode, verifyCodeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
