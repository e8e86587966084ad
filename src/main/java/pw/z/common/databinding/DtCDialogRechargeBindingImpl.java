/*
 * Binds the recharge dialog layout to five variables (view model, account type, balance, shortfall
 * and custom amount) and to the view model's observable payment price. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the instance lock and requests a rebind. executeBindings
 * then takes and clears those bits, works out the texts, drawable and visibility that depend on
 * them, and writes only the affected views. The payment price is tracked as local field 0, so a
 * change inside it reaches onFieldChange and marks bit 0x1 without any setter call.
 */
package pw.z.common.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pw.z.common.BR;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.vm.RechargeViewModel;

/**
 * Dirty bits: 0x1 payment price contents, 0x2 shortfall, 0x4 view model, 0x8 type, 0x10 balance,
 * 0x20 custom amount, 0x40 full refresh. Higher bits are set during executeBindings to record
 * which branch of a condition was taken.
 */
public class DtCDialogRechargeBindingImpl extends DtCDialogRechargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 18 of the array built
     * by mapBindings; slots 0 to 6 are found through the binding tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cl_recharge, 7);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.rv_recharge_options, 8);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cl_custom_amount, 9);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.ll_custom_amount_divider, 10);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_custom_amount, 11);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cl_agreement, 12);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.rg_payment_methods, 13);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.rb_alipay, 14);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.rb_wechat, 15);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cb_agreement, 16);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_agreement_tip, 17);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_agreement, 18);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    // each bit marks a variable or derived branch that needs rebinding
    private long mDirtyFlags = -1L;

    public DtCDialogRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots, one for each view index used by the private constructor,
        // including the ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DtCDialogRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the payment price field uses it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those views' tags
        // are free once mapping is done.
        this.btnConfirmPayment.setTag(null);
        this.clRoot.setTag(null);
        this.ivCustomDiamond.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCustomAmount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Starts with every expression dirty, so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings, so a full refresh rewrites
                // every bound view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit set from another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the state unchanged and return false; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.differenceAmount == variableId) {
            setDifferenceAmount((java.lang.Long) variable);
        }
        else if (BR.vm == variableId) {
            setVm((pw.z.common.feature.wallet.vm.RechargeViewModel) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.balance == variableId) {
            setBalance((java.lang.String) variable);
        }
        else if (BR.customAmount == variableId) {
            setCustomAmount((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable pw.z.common.feature.wallet.vm.RechargeViewModel Vm) {
        // Replacing the view model only marks bit 0x4; the listener moves to the new model's price
        // field later, through updateRegistration in executeBindings.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setCustomAmount(@Nullable java.lang.String CustomAmount) {
        this.mCustomAmount = CustomAmount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.customAmount);
        super.requestRebind();
    }
    @Override
    public void setDifferenceAmount(@Nullable java.lang.Long DifferenceAmount) {
        this.mDifferenceAmount = DifferenceAmount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.differenceAmount);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable java.lang.String Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.balance);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaymentPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPaymentPrice(androidx.databinding.ObservableField<java.lang.String> VmPaymentPrice, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new price value lands here; returning
        // true makes the binding request a rebind.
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
        // Flags are copied and cleared under the lock, so a change made while views are being
        // written marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works with a consistent set of
        // values.
        java.lang.Long differenceAmount = mDifferenceAmount;
        RechargeViewModel vm = mVm;
        java.lang.Integer type = mType;
        java.lang.String balance = mBalance;
        java.lang.String customAmount = mCustomAmount;
        boolean differenceAmountPositive = false;
        boolean typeIsDiamond = false;
        java.lang.String unit = null;
        java.lang.String balanceWithUnit = null;
        Drawable customDiamondDrawable = null;
        java.lang.String titleText = null;
        java.lang.String payNowText = null;
        boolean customAmountEmpty = false;
        int tipVisibility = 0;

        // Runs when shortfall, type, balance or a full refresh is dirty (0x5a =
        // 0x40|0x10|0x08|0x02). It derives the unit and the balance line and, when the type
        // changed, the icon and title.
        if ((dirtyFlags & 0x5aL) != 0) {
            // safeUnbox turns null into 0, so a null shortfall shows no suffix, and a null type
            // counts as a non-1 type with the second unit.
            differenceAmountPositive = ViewDataBinding.safeUnbox(differenceAmount) > 0;
            typeIsDiamond = ViewDataBinding.safeUnbox(type) == 1;
            // Bit 0x1000 records a positive shortfall and gates building differenceText below.
            if (differenceAmountPositive) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
            if ((dirtyFlags & 0x105aL) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x50000L;
                }
                else {
                    dirtyFlags |= 0x28000L;
                }
            }
            // Type 1 selects the 钻石 unit; any other value, null included, selects 星钻.
            unit = typeIsDiamond ? "钻石" : "星钻";
            // String concatenation renders a null balance as the text "null".
            balanceWithUnit = balance + unit;
            // The drawable and title depend only on the type, so they are rebuilt only when the
            // type or a full refresh is dirty.
            if ((dirtyFlags & 0x48L) != 0) {
                customDiamondDrawable = AppCompatResources.getDrawable(this.ivCustomDiamond.getContext(),
                        typeIsDiamond ? AppResources.DrawableIds.dt_c_drawable_coin15 : AppResources.DrawableIds.dt_c_drawable_star_diamond15);
                titleText = typeIsDiamond ? "钻石余额不足" : "星钻余额不足";
            }
        }
        // Runs when the price contents, the view model or a full refresh is dirty.
        if ((dirtyFlags & 0x45L) != 0) {
            ObservableField<java.lang.String> vmPaymentPrice = null;
            if (vm != null) {
                // read vm.paymentPrice
                vmPaymentPrice = vm.getPaymentPrice();
            }
            // Points local field 0 at the current model's price field; with a null model the field
            // is null and nothing is observed.
            updateRegistration(0, vmPaymentPrice);
            java.lang.String vmPaymentPriceGet = null;
            if (vmPaymentPrice != null) {
                vmPaymentPriceGet = vmPaymentPrice.get();
            }
            // The price string is passed as the format argument of the pay-now resource string; it
            // is null when there is no model or no value.
            payNowText = String.format(btnConfirmPayment.getResources().getString(AppResources.StringIds.dt_c_pay_now), vmPaymentPriceGet);
        }
        // Runs when the custom amount, the type or a full refresh is dirty, since the custom text
        // needs both the amount and the unit.
        if ((dirtyFlags & 0x68L) != 0) {
            customAmountEmpty = TextUtils.isEmpty(customAmount);
            if ((dirtyFlags & 0x60L) != 0) {
                if (customAmountEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Bit 0x80000 marks a non-empty amount; it gates recomputing the type and choosing the
            // unit-specific text below.
            if (customAmountEmpty) {
                dirtyFlags |= 0x100000L;
            }
            else {
                dirtyFlags |= 0x80000L;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // The tip view in slot 5 is shown only when the custom amount is non-empty.
                tipVisibility = customAmountEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // a non-empty custom amount needs the unit, so the type is evaluated again
        if ((dirtyFlags & 0x80000L) != 0) {
            // Example: with only the custom amount changed, dirtyFlags is 0x20 and the 0x5a block
            // is skipped, so typeIsDiamond would still be false and a type-1 account would get 星钻.
            typeIsDiamond = ViewDataBinding.safeUnbox(type) == 1;
            if ((dirtyFlags & 0x105aL) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Bit 0x4000 selects the 钻石 text and 0x2000 the 星钻 text built below.
            if (typeIsDiamond) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x48L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x50000L;
                }
                else {
                    dirtyFlags |= 0x28000L;
                }
            }
        }
        java.lang.String differenceText = null;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Example: a shortfall of 30 with type 1 gives "（还差30钻石）".
            differenceText = "（还差" + differenceAmount + unit + "）";
        }
        java.lang.String balanceText = null;
        if ((dirtyFlags & 0x5aL) != 0) {
            // Example: balance "120", type 1 and shortfall 30 give "120钻石（还差30钻石）"; with a
            // shortfall of 0 the result is just "120钻石".
            balanceText = balanceWithUnit + (differenceAmountPositive ? differenceText : "");
        }
        java.lang.String customAmountStarText = null;
        java.lang.String customAmountDiamondText = null;
        // Only the branch selected by 0x2000 or 0x4000 is built.
        if ((dirtyFlags & 0x6000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                customAmountStarText = customAmount + "星钻";
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                customAmountDiamondText = customAmount + "钻石";
            }
        }
        java.lang.String customAmountWithUnit = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            customAmountWithUnit = typeIsDiamond ? customAmountDiamondText : customAmountStarText;
        }
        java.lang.String customAmountText = null;
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: amount "50" with type 0 gives "50星钻"; an empty or null amount gives an
            // empty string.
            customAmountText = customAmountEmpty ? "" : customAmountWithUnit;
        }
        // Each view is written only when one of its inputs is dirty, using the same masks as the
        // computations above.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.btnConfirmPayment, payNowText);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCustomDiamond, customDiamondDrawable);
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView5.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            TextViewBindingAdapter.setText(this.tvBalance, balanceText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.tvCustomAmount, customAmountText);
        }
    }
}
