/*
 * Implements the withdraw confirmation binding. Setting `info` or `vm`, or the `vm`
 * retry-countdown LiveData emitting, each sets a bit in `mDirtyFlags` and requests a rebind.
 * `executeBindings` then snapshots and clears the flags and updates only the view groups whose
 * masks match. The `info` group fills seven detail text views. The `vm` group registers the
 * countdown LiveData as local field 0 and sets the get-code label to either a countdown or a
 * string resource. Changes to that LiveData return through `onFieldChange`, closing the loop.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pw.z.common.feature.wallet.bean.response.WithdrawConfigInfo;
import pw.z.common.feature.wallet.vm.BankCardVM;
import pw.z.common.BR;

public class DialogWithdrawConfirmBindingImpl extends DialogWithdrawConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 and 10 are found by view id. Slots 0 to 8 are filled from tagged views, and slot
        // 8 becomes `tvGetVerifyCode`, for 11 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.common.R.id.et_verify_code, 9);
        sViewsWithIds.put(pw.z.common.R.id.btn_confirm_payment, 10);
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public DialogWithdrawConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the `vm` retry-countdown LiveData
        // observed in `executeBindings`.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that located the views during mapping are cleared once each view is stored in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // `tvGetVerifyCode` was also located by tag, so its tag is cleared. `etVerifyCode` and
        // `btnConfirmPayment` were found by id and are left untouched.
        this.tvGetVerifyCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (flag 3) lies in both masks checked by `executeBindings`, 0xa and 0xd, so
                // the next pass refreshes every bound view.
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
        // Routes a generic variable id to the typed setter. An unknown id returns false, and a
        // value of the wrong type fails with `ClassCastException`.
        if (BR.info == variableId) {
            setInfo((WithdrawConfigInfo) variable);
        }
        else if (BR.vm == variableId) {
            setVm((BankCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable WithdrawConfigInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa, so only the seven detail views are refreshed for a new
            // `info`.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable BankCardVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, which makes the next pass read
            // `vm.getRetryGetVCodeTime()` again and move the observer to the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered by `updateLiveDataRegistration(0, …)`,
                // so the cast matches what was registered.
                return onChangeVmRetryGetVCodeTime((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRetryGetVCodeTime(androidx.lifecycle.LiveData<java.lang.Integer> VmRetryGetVCodeTime, int fieldId) {
        // Only `BR._all`, meaning the whole value changed, marks bit 0x1 and returns true, which
        // lets `ViewDataBinding` schedule a rebind. Any other field id is ignored.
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
            // The flags are copied and cleared under the lock. A setter running during this pass
            // then sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoWithdrawAmount = null;
        java.lang.String infoBankNo = null;
        java.lang.String retGetVaule = null;
        boolean getBol = false;
        java.lang.String retBol = null;
        java.lang.String infoServiceFee = null;
        java.lang.String infoRealName = null;
        pw.z.common.feature.wallet.bean.response.WithdrawConfigInfo info = mInfo;
        androidx.lifecycle.LiveData<java.lang.Integer> vmRetryGetVCodeTime = null;
        java.lang.String infoPhone = null;
        java.lang.String infoTaxAmount = null;
        java.lang.String infoActualAmount = null;
        boolean retryGetVCodeTimeIntROneSub = false;
        java.lang.Integer vmRetryGetVCodeTimeGetValue;
        java.lang.String stringValueOfVmRetryGetVCodeTimeGetValueIn = null;
        pw.z.common.feature.wallet.vm.BankCardVM vm = mVm;

        // Mask 0xa combines `info` (0x2) with the full-refresh flag (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // read info != null
            getBol = (info) != (null);
            // If `info` is null, all seven strings stay null and the detail views are cleared.
            if (getBol) {
                // read info.getWithdrawAmount()
                infoWithdrawAmount = info.getWithdrawAmount();
                // read info.getBankNo()
                infoBankNo = info.getBankNo();
                // read info.getServiceFee()
                infoServiceFee = info.getServiceFee();
                // read info.getRealName()
                infoRealName = info.getRealName();
                // read info.getPhone()
                infoPhone = info.getPhone();
                // read info.getTaxAmount()
                infoTaxAmount = info.getTaxAmount();
                // read info.getActualAmount()
                infoActualAmount = info.getActualAmount();
            }
        }
        // Mask 0xd combines the countdown LiveData (0x1), `vm` (0x4) and the full-refresh flag
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                // read vm.getRetryGetVCodeTime()
                vmRetryGetVCodeTime = (vm != null) ? vm.getRetryGetVCodeTime() : null;
                // Registering under local field 0 replaces any previously observed LiveData. A
                // null `vm` passes null, which drops the observer.
                updateLiveDataRegistration(0, vmRetryGetVCodeTime);


                // read vm.getRetryGetVCodeTime().getValue()
                vmRetryGetVCodeTimeGetValue = (vmRetryGetVCodeTime != null) ? vmRetryGetVCodeTime.getValue() : null;


                // read ((vm.getRetryGetVCodeTime().getValue()) + ("秒后重试"))
                stringValueOfVmRetryGetVCodeTimeGetValueIn = ((vmRetryGetVCodeTimeGetValue) + ("秒后重试"));


                // read (vm.getRetryGetVCodeTime().getValue()) > (0)
                retryGetVCodeTimeIntROneSub = androidx.databinding.ViewDataBinding.safeUnbox(vmRetryGetVCodeTimeGetValue) > 0;
        }
        // Uses the same mask as the block above, so the label chosen here always reflects the
        // values just read there.
        if ((dirtyFlags & 0xdL) != 0) {

        // For example, with a countdown of 5 the label becomes the number followed by the fixed
        // suffix literal. With 0 or null it falls back to the `dt_c_get_verify_code` string
        // resource.
        if (retryGetVCodeTimeIntROneSub) {
                retGetVaule = stringValueOfVmRetryGetVCodeTimeGetValueIn;
        } else {
                // read tvGetVerifyCode.getResources().getString(pw.z.common.R.string.dt_c_get_verify_code)
                retGetVaule = tvGetVerifyCode.getResources().getString(pw.z.common.R.string.dt_c_get_verify_code);
            }

            retBol = retGetVaule;
        }
        // Runs only when `info` changed or a full refresh is pending, so countdown ticks never
        // rewrite the detail views.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoBankNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoWithdrawAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoServiceFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, infoTaxAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoActualAmount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on every countdown emission, so the label follows the LiveData value without a
            // separate timer here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetVerifyCode, retBol);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.retryGetVCodeTime
        flag 1 (0x2L): info
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
