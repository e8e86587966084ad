/*
 * Refreshes two text views of the bind-bank-card layout from its variables, using a long of dirty
 * bits to decide what to recompute. A full rebind writes the masked name from
 * UserSession.INSTANCE. The verify-code button text follows the view model's retry countdown:
 * while the value is above zero it shows the number followed by the literal suffix, and otherwise
 * a string resource. Setting the view model and changes to the countdown LiveData set dirty bits
 * and request a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only the affected views.
 */
package pw.z.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.web.UserSession;

import pw.z.common.AppResources;
import pw.z.common.BR;

public class ActivityBindBankCardBindingImpl extends ActivityBindBankCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 0 to 2 are absent here because those
     * views carry expressions and are found by tag instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.titleBar, 3);
        sViewsWithIds.put(AppResources.ViewIds.jump_view_layout, 4);
        sViewsWithIds.put(AppResources.ViewIds.tv_bank_code, 5);
        sViewsWithIds.put(AppResources.ViewIds.et_bank_card_number, 6);
        sViewsWithIds.put(AppResources.ViewIds.tv_bank_name, 7);
        sViewsWithIds.put(AppResources.ViewIds.et_bank_name, 8);
        sViewsWithIds.put(AppResources.ViewIds.tv_phone, 9);
        sViewsWithIds.put(AppResources.ViewIds.et_phone, 10);
        sViewsWithIds.put(AppResources.ViewIds.et_verify_code, 11);
        sViewsWithIds.put(AppResources.ViewIds.tv_confirm, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityBindBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots, indices 0 to 12, which matches the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed slot, 0, which holds the countdown
        // LiveData.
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
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to find expression views during mapping, leaving the view's tag
        // free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGetVerifyCode.setTag(null);
        // Stores this binding on the root so a later bind or lookup on that view can find it.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x8 alone passes both the 0x8 test and the 0xd
                // test (0x1|0x4|0x8), so everything is recomputed anyway.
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
        if (BR.userInfo == variableId) {
            setUserInfo((UserSession) variable);
        }
        else if (BR.bankCardVM == variableId) {
            setBankCardVM((pw.z.common.feature.wallet.vm.BankCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserSession UserInfo) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setBankCardVM(@Nullable pw.z.common.feature.wallet.vm.BankCardVM BankCardVM) {
        this.mBankCardVM = BankCardVM;
        synchronized(this) {
            // 0x4 falls inside the 0xd mask, so the next pass reads the new model's LiveData again
            // and re-registers on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bankCardVM);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeBankCardVMRetryGetVCodeTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankCardVMRetryGetVCodeTime(androidx.lifecycle.LiveData<java.lang.Integer> BankCardVMRetryGetVCodeTime, int fieldId) {
        // A LiveData change comes with BR._all and marks the binding dirty. Returning true lets
        // the base class schedule the rebind.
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
        // Taking and clearing the flags under the same lock the setters use means a change made
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pw.z.common.feature.wallet.vm.BankCardVM bankCardVM = mBankCardVM;
        java.lang.String tvGetVerifyCodeText = null;
        java.lang.String userInfoMaskedName = null;
        java.lang.Integer bankCardVMRetryGetVCodeTimeGetValue = null;
        boolean isRetryGetVCodeTime1 = false;

        if ((dirtyFlags & 0x8L) != 0) {
            // Read from UserSession.INSTANCE, only on a full rebind.
            userInfoMaskedName = UserSession.INSTANCE.getMaskedName();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read bankCardVM.getRetryGetVCodeTime()
            androidx.lifecycle.LiveData<java.lang.Integer> bankCardVMRetryGetVCodeTime = (bankCardVM != null) ? bankCardVM.getRetryGetVCodeTime() : null;

            // Replaces whatever slot 0 observed before; a null model leaves nothing observed, so
            // swapping models moves the observer to the new LiveData.
            updateLiveDataRegistration(0, bankCardVMRetryGetVCodeTime);

            if (bankCardVMRetryGetVCodeTime != null) {
                // read bankCardVM.retryGetVCodeTime.getValue()
                bankCardVMRetryGetVCodeTimeGetValue = bankCardVMRetryGetVCodeTime.getValue();
            }
            // read bankCardVM.retryGetVCodeTime.getValue() > 0
            isRetryGetVCodeTime1 = androidx.databinding.ViewDataBinding.safeUnbox(bankCardVMRetryGetVCodeTimeGetValue) > 0;
            // safeUnbox maps null to 0, so a missing model or an unset value counts as not
            // running. For example, 30 gives true and the text is 30 plus the suffix, while null
            // gives false and the resource string.
            if(isRetryGetVCodeTime1) {
                    // 0x20 and 0x10 are set only on this local copy for the rest of the pass; only
                    // 0x20 is tested afterwards.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        java.lang.String retryCountdownText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            // read (bankCardVM.retryGetVCodeTime.getValue()) + ("秒后重试")
            retryCountdownText = (bankCardVMRetryGetVCodeTimeGetValue) + ("秒后重试");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The resource string is loaded from the button's own resources each time the
            // countdown is not running.
            tvGetVerifyCodeText = isRetryGetVCodeTime1 ? retryCountdownText : tvGetVerifyCode.getResources().getString(AppResources.StringIds.dt_c_get_verify_code);
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full rebind, so a later change to the session's masked name shows up
            // only after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userInfoMaskedName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVerifyCode, tvGetVerifyCodeText);
        }
    }
    // dirty flag
    // 0x1: retryGetVCodeTime changed, 0x4: bankCardVM set, 0x8: full rebind,
    // 0x10 / 0x20: countdown not running / running
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
