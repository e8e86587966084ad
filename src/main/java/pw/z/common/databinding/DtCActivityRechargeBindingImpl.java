/*
 * Maps the views of the recharge layout into binding slots, keeps a bit set of changed inputs, and
 * on each rebind writes only the view properties that depend on those inputs. The setters and the
 * observed payment-price field set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, then computes texts, drawables and visibility from
 * the type, custom amount, current coin and price, and applies them. Input bits are 0x1 price, 0x2
 * vm, 0x4 type, 0x8 current coin, 0x10 custom amount and 0x20 full invalidation; higher bits are
 * set only inside executeBindings.
 */
package pw.z.common.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pw.z.common.AppResources;
import pw.z.common.feature.wallet.vm.RechargeViewModel;
import pw.z.common.BR;

public class DtCActivityRechargeBindingImpl extends DtCActivityRechargeBinding {

    /**
     * sIncludes is null because nothing is pulled in through included layouts. sViewsWithIds maps
     * each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed, in slots 11 to 22. Slots 0 to 10 are located through
        // binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(AppResources.ViewIds.iv_help, 11);
        sViewsWithIds.put(AppResources.ViewIds.rv_recharge_options, 12);
        sViewsWithIds.put(AppResources.ViewIds.cl_custom_amount, 13);
        sViewsWithIds.put(AppResources.ViewIds.ll_custom_amount_divider, 14);
        sViewsWithIds.put(AppResources.ViewIds.et_custom_amount, 15);
        sViewsWithIds.put(AppResources.ViewIds.rg_payment_methods, 16);
        sViewsWithIds.put(AppResources.ViewIds.rb_alipay, 17);
        sViewsWithIds.put(AppResources.ViewIds.rb_wechat, 18);
        sViewsWithIds.put(AppResources.ViewIds.cl_bottom, 19);
        sViewsWithIds.put(AppResources.ViewIds.cb_agreement, 20);
        sViewsWithIds.put(AppResources.ViewIds.tv_agreement_tip, 21);
        sViewsWithIds.put(AppResources.ViewIds.tv_agreement, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * ivBalanceIcon and the three hint texts below have no public field in the parent class;
     * executeBindings writes their drawable, text and visibility directly.
     */
    @NonNull
    private final ImageView ivBalanceIcon;
    @NonNull
    private final TextView tvSelectAmountHint;
    @NonNull
    private final TextView tvRatioTip;
    @NonNull
    private final TextView tvCustomAmountHint;

    /**
     * Asks mapBindings for 23 slots, covering indexes 0 to 22 that the private constructor
     * unpacks.
     */
    public DtCActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DtCActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the only observed field is the view model's
        // payment price, tracked as local field 0. The views follow the parent constructor's
        // parameter order, each cast from its slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioGroup) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (pw.z.baselibrary.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.btnConfirmPayment.setTag(null);
        this.ivCustomDiamond.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBalanceIcon = (android.widget.ImageView) bindings[3];
        this.ivBalanceIcon.setTag(null);
        this.tvSelectAmountHint = (android.widget.TextView) bindings[5];
        this.tvSelectAmountHint.setTag(null);
        this.tvRatioTip = (android.widget.TextView) bindings[6];
        this.tvRatioTip.setTag(null);
        this.tvCustomAmountHint = (android.widget.TextView) bindings[9];
        this.tvCustomAmountHint.setTag(null);
        this.titleBar.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBalanceValue.setTag(null);
        this.tvCustomAmount.setTag(null);
        // The final invalidateAll sets the full-invalidation bit and schedules the first rebind,
        // so the views are filled even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x20 is contained in every
                // top-level mask tested in executeBindings (0x23, 0x24, 0x28, 0x30, 0x34).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that setters left before a rebind has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((pw.z.common.feature.wallet.vm.RechargeViewModel) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.currentCoin == variableId) {
            setCurrentCoin((java.lang.String) variable);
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
        // Each setter stores the value, ORs its own bit under the lock, notifies property
        // listeners and requests a rebind. Bits from several calls accumulate until
        // executeBindings clears them.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setCurrentCoin(@Nullable java.lang.String CurrentCoin) {
        this.mCurrentCoin = CurrentCoin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.currentCoin);
        super.requestRebind();
    }
    @Override
    public void setCustomAmount(@Nullable java.lang.String CustomAmount) {
        this.mCustomAmount = CustomAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customAmount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the payment price registered in executeBindings; returning true tells
        // the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPaymentPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPaymentPrice(androidx.databinding.ObservableField<java.lang.String> VmPaymentPrice, int fieldId) {
        // A change of the whole field comes with BR._all and marks the price dirty. Other ids
        // leave the flags unchanged and return false, so no rebind follows.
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
        // Copying and zeroing the flags under the lock means a change made during this pass sets
        // fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> vmPaymentPrice = null;
        String vmPaymentPriceGet = null;
        RechargeViewModel vm = mVm;
        Integer type = mType;
        boolean typeIsDiamond = false;
        String payNowText = null;
        boolean customAmountIsEmpty = false;
        int customAmountHintVisibility = 0;
        String currentCoin = mCurrentCoin;
        String customAmount = mCustomAmount;
        String titleText = null;
        String selectAmountText = null;
        Drawable balanceIconDrawable = null;
        String balanceLabelText = null;
        String ratioTipText = null;
        Drawable customDiamondDrawable = null;
        String customAmountStarText = null;
        String customAmountDiamondText = null;
        String customAmountText = null;

        // Mask 0x23 covers price, view model and full invalidation. updateRegistration moves local
        // field 0 to the current price field, and with a null field nothing stays observed. With a
        // null vm or field, the price stays null and is passed to the format unchanged.
        if ((dirtyFlags & 0x23L) != 0) {
            if (vm != null) {
                vmPaymentPrice = vm.getPaymentPrice();
            }
            updateRegistration(0, vmPaymentPrice);
            if (vmPaymentPrice != null) {
                vmPaymentPriceGet = vmPaymentPrice.get();
            }
            payNowText = String.format(btnConfirmPayment.getResources().getString(AppResources.StringIds.dt_c_pay_now), vmPaymentPriceGet);
        }
        // Runs when the type changes or on full invalidation. safeUnbox turns a null type into 0,
        // which selects the star diamond resources.
        if ((dirtyFlags & 0x24L) != 0) {
            // type 1 is the diamond wallet, anything else the star diamond wallet
            typeIsDiamond = ViewDataBinding.safeUnbox(type) == 1;
            if ((dirtyFlags & 0x24L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x22a880L;
                } else {
                    dirtyFlags |= 0x115440L;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            titleText = titleBar.getResources().getString(typeIsDiamond ? AppResources.StringIds.dt_c_diamond_recharge : AppResources.StringIds.dt_c_star_diamond_recharge);
            selectAmountText = typeIsDiamond ? tvSelectAmountHint.getResources().getString(AppResources.StringIds.dt_c_select_recharge_diamond_amount) : tvSelectAmountHint.getResources().getString(AppResources.StringIds.dt_c_select_recharge_star_diamond_amount);
            balanceIconDrawable = AppCompatResources.getDrawable(ivBalanceIcon.getContext(), typeIsDiamond ? AppResources.DrawableIds.dt_c_ic_diamond : AppResources.DrawableIds.dt_c_ic_star_diamond);
            balanceLabelText = tvBalance.getResources().getString(typeIsDiamond ? AppResources.StringIds.dt_c_diamond_balance : AppResources.StringIds.dt_c_star_diamond_balance);
            ratioTipText = tvRatioTip.getResources().getString(typeIsDiamond ? AppResources.StringIds.dt_c_diamond_ratio_tip : AppResources.StringIds.dt_c_star_diamond_ratio_tip);
            if (typeIsDiamond) {
                customDiamondDrawable = AppCompatResources.getDrawable(ivCustomDiamond.getContext(), AppResources.DrawableIds.dt_c_drawable_coin15);
            }
            else {
                customDiamondDrawable = AppCompatResources.getDrawable(ivCustomDiamond.getContext(), AppResources.DrawableIds.dt_c_drawable_star_diamond15);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextUtils.isEmpty treats null and "" alike, so a null custom amount takes the empty
            // branch.
            customAmountIsEmpty = TextUtils.isEmpty(customAmount);

            if ((dirtyFlags & 0x30L) != 0) {
                if (customAmountIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Bit 0x400000 marks a non-empty amount, and the later blocks test it to build the
            // amount text with its suffix.
            if ((dirtyFlags & 0x34L) != 0) {
                if (customAmountIsEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                // The hint is shown only while an amount is entered: "" gives GONE and "50" gives
                // VISIBLE.
                customAmountHintVisibility = customAmountIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // For a non-empty amount the type check is repeated, so this path also works when only the
        // amount changed and the 0x24 block was skipped. Bit 0x80000 selects the diamond suffix
        // and 0x40000 the star diamond one.
        if ((dirtyFlags & 0x400000L) != 0) {
            typeIsDiamond = ViewDataBinding.safeUnbox(type) == 1;
            if ((dirtyFlags & 0x24L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x22a880L;
                } else {
                    dirtyFlags |= 0x115440L;
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (typeIsDiamond) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            if ((dirtyFlags & 0x40000L) != 0) {
                // Appends a fixed suffix string to the raw amount; only the suffix picked for the
                // current type is built.
                customAmountStarText = customAmount + "星钻";
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                customAmountDiamondText = customAmount + "钻石";
            }
        }
        // Worked case: type 1 with amount "100" sets 0x400000 and then 0x80000, so the text
        // becomes "100" followed by the suffix of the diamond branch.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (typeIsDiamond) {
                customAmountText = customAmountDiamondText;
            } else {
                customAmountText = customAmountStarText;
            }
        }
        // An empty amount sets the text to "", so the view is cleared rather than given null.
        if ((dirtyFlags & 0x34L) != 0) {
            if (customAmountIsEmpty) {
                customAmountText = "";
            }
        }
        // Each apply step tests the same mask as the block that computed its value, so a view is
        // written only when one of its inputs changed.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.btnConfirmPayment, payNowText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCustomDiamond, customDiamondDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivBalanceIcon, balanceIconDrawable);
            TextViewBindingAdapter.setText(this.tvSelectAmountHint, selectAmountText);
            TextViewBindingAdapter.setText(this.tvRatioTip, ratioTipText);
            this.titleBar.setTitleText(titleText);
            TextViewBindingAdapter.setText(this.tvBalance, balanceLabelText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvCustomAmountHint.setVisibility(customAmountHintVisibility);
        }
        // The current coin is shown as given, with no formatting.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvBalanceValue, currentCoin);
        }
        // Mask 0x34 includes the type bit because the amount suffix depends on the type.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvCustomAmount, customAmountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
