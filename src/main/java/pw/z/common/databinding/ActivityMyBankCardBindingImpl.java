/*
 * Binds the bank-card details screen: it maps nine views, takes a BankDetailResponse as info and a
 * BankCardVM as vm, and writes four texts. setInfo sets bit 0x1, setVm sets 0x2 and invalidateAll
 * sets 0x4, each also requesting a rebind. executeBindings snapshots and clears those bits, then
 * derives each text only when one of its inputs changed: the bank name from info alone, the VM's
 * name from vm alone, and the formatted card number and phone from both, because the VM formats
 * values read from info. No LiveData or observable field is watched, so the views change only
 * through the two setters or invalidateAll.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pw.z.common.BR;

public class ActivityMyBankCardBindingImpl extends ActivityMyBankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 hold views found by id; slots 0 to 4 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.titleBar, 5);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.jump_view_layout, 6);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_bank_name, 7);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_change, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityMyBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, one per mapped or bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (pw.z.baselibrary.view.CustomTitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // etBankName sits in bound slot 3, so its tag is cleared along with those of the private
        // views.
        this.etBankName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets flags to 0x4, which every mask in executeBindings (0x5, 0x6, 0x7) includes, so the
        // first pass writes all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone already selects every update, so finer bits need not be kept.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id; an id this layout does not declare returns false and changes
        // nothing.
        if (BR.info == variableId) {
            setInfo((pw.z.common.feature.wallet.bean.response.BankDetailResponse) variable);
        }
        else if (BR.vm == variableId) {
            setVm((pw.z.common.feature.wallet.vm.BankCardVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable pw.z.common.feature.wallet.bean.response.BankDetailResponse Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x1 makes executeBindings redo the bank name (mask 0x5) and the card and phone texts
            // (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setVm(@Nullable pw.z.common.feature.wallet.vm.BankCardVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 makes executeBindings redo the VM name (mask 0x6) and the card and phone texts
            // (mask 0x7), but not the bank name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear under the lock, so a setter called during this pass leaves its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // info.bankName
        java.lang.String infoBankName = null;
        // vm.formatBankCardNumber(info.bankCardNo)
        java.lang.String vmFormatBankCardNumberInfoBankCardNo = null;
        // info.bankName == null ? "" : info.bankName
        java.lang.String infoBankNameJavaLangObjectNullInfoBankName = null;
        // info
        pw.z.common.feature.wallet.bean.response.BankDetailResponse info = mInfo;
        // info.bankName == null
        boolean infoBankNameJavaLangObjectNull = false;
        // vm
        pw.z.common.feature.wallet.vm.BankCardVM vm = mVm;
        // vm.name
        java.lang.String vmName = null;
        // vm.formatPhoneNumber(info.telephone)
        java.lang.String vmFormatPhoneNumberInfoTelephone = null;
        // info.bankCardNo
        java.lang.String infoBankCardNo = null;
        // info.telephone
        java.lang.String infoTelephone = null;

        // 0x7 covers every change, as both formatted texts depend on info and vm together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (info != null) {
                    // read info.bankCardNo
                    infoBankCardNo = info.getBankCardNo();
                    // read info.telephone
                    infoTelephone = info.getTelephone();
                }
                // The formatters still run when info is null, receiving a null card number and
                // phone; when vm is null both texts stay null.
                if (vm != null) {
                    // read vm.formatBankCardNumber(info.bankCardNo)
                    vmFormatBankCardNumberInfoBankCardNo = vm.formatBankCardNumber(infoBankCardNo);
                    // read vm.formatPhoneNumber(info.telephone)
                    vmFormatPhoneNumberInfoTelephone = vm.formatPhoneNumber(infoTelephone);
                }

            if ((dirtyFlags & 0x5L) != 0) {



                    if (info != null) {
                        // read info.bankName
                        infoBankName = info.getBankName();
                    }


                    // read info.bankName == null
                    infoBankNameJavaLangObjectNull = (infoBankName) == (null);
                // Branch bits: 0x10 when the bank name is null, 0x8 otherwise, recording which
                // side of the ternary below applies.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(infoBankNameJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
            // 0x6 (vm or full invalidation) leaves out 0x1, so a new info does not reread vm.name.
            if ((dirtyFlags & 0x6L) != 0) {

                if (vm != null) {
                        // read vm.name
                        vmName = vm.getName();
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // read info.bankName == null ? "" : info.bankName
            infoBankNameJavaLangObjectNullInfoBankName = ((infoBankNameJavaLangObjectNull) ? ("") : (infoBankName));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankName, infoBankNameJavaLangObjectNullInfoBankName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView1 shows vm.name, or null when no vm is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both use mask 0x7; slot 2 gets the card number and slot 4 the phone, each as the VM
            // formats it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmFormatBankCardNumberInfoBankCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmFormatPhoneNumberInfoTelephone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
