/*
 * Binds the withdraw screen's layout to six variables: a sign-status ObservableBoolean, a withdraw
 * calculation, an Integer type, the activity, bank card details and a coin string. Each setter
 * stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those flags under the object lock, then refreshes only the views whose inputs
 * changed. Bit 0x40 stands for a full refresh and is set by invalidateAll, so the first pass fills
 * every view. A click on the add-bank-card view comes back through ClickListenerWrapper into
 * _internalCallbackOnClick, which hands the current card details to the activity.
 */
package pw.z.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pw.z.common.BR;
import callback.ClickListenerWrapper;

import pw.z.common.AppResources;
import pw.z.common.feature.wallet.bean.response.BankDetailResponse;
import pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse;
import pw.z.common.feature.wallet.ui.WithdrawActivity;

/**
 * Implements ClickCallback so the single wrapped click listener built in the constructor can call
 * back into this binding.
 */
public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding implements ClickListenerWrapper.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts.
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to slots 14 to 28 of the bindings
        // array so mapBindings can hand them to the base class; slots 0 to 13 hold the views that
        // take bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.iv_help, 14);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_withdraw_text, 15);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_withdraw_record, 16);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_hint, 17);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.et_current_withdraw_coin, 18);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.v_line, 19);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.ll_withdraw_fee, 20);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.ll_withdraw_tax, 21);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_withdraw_tax_detail, 22);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_withdraw_tips, 23);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cl_bottom, 24);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.cb_agreement, 25);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_agreement_tip, 26);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.tv_agreement, 27);
        sViewsWithIds.put(pw.z.common.AppResources.ViewIds.btn_confirm_withdraw, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and attached to addBankCard only during a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * These three bound views are kept here rather than in the base class: actualAmountView comes
     * from slot 13, typeView from slot 3 and withdrawableCoinView from slot 4.
     */
    @NonNull
    private final android.widget.TextView actualAmountView;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView withdrawableCoinView;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Sizes the bindings array at 29, one slot per mapped view, numbered 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; signStatus, registered at
        // local id 0, is the only one. Each cast takes the view from the slot that mapBindings
        // filled.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (pw.z.baselibrary.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[19]
            );
        // Clearing the tags removes the markers the layout used to flag bound views, so the
        // markers don't stay on the live views.
        this.addBankCard.setTag(null);
        this.ivCoin.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actualAmountView = (android.widget.TextView) bindings[13];
        this.actualAmountView.setTag(null);
        this.typeView = (android.widget.TextView) bindings[3];
        this.typeView.setTag(null);
        this.withdrawableCoinView = (android.widget.TextView) bindings[4];
        this.withdrawableCoinView.setTag(null);
        this.titleBar.setTag(null);
        this.tvWithdrawAmount.setTag(null);
        this.tvWithdrawCoin.setTag(null);
        this.tvWithdrawFee.setTag(null);
        this.tvWithdrawFeeRatio.setTag(null);
        this.tvWithdrawMsg.setTag(null);
        this.tvWithdrawTax.setTag(null);
        this.tvWithdrawType.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        clickCallback = new ClickListenerWrapper(this, 1);
        // Marks everything dirty so the first executeBindings fills every view; this also replaces
        // the all-ones value that mDirtyFlags got from its field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough because every block mask in
                // executeBindings includes it, e.g. 0x41 & 0x40 is nonzero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are stale, including a bit a setter ORed in after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout doesn't declare, so the caller can tell the
        // value was ignored; a value of the wrong type for a known id throws ClassCastException at
        // its cast.
        boolean variableSet = true;
        if (BR.signStatus == variableId) {
            setSignStatus((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.withdrawCalculation == variableId) {
            setWithdrawCalculation((pw.z.common.feature.wallet.bean.response.WithdrawCalculationResponse) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((pw.z.common.feature.wallet.ui.WithdrawActivity) variable);
        }
        else if (BR.bankCardInfo == variableId) {
            setBankCardInfo((pw.z.common.feature.wallet.bean.response.BankDetailResponse) variable);
        }
        else if (BR.coin == variableId) {
            setCoin((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankCardInfo(@Nullable BankDetailResponse BankCardInfo) {
        // Bit 0x10 drives the bank card block; requestRebind schedules the pass instead of running
        // it now.
        this.mBankCardInfo = BankCardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.bankCardInfo);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable WithdrawActivity Activity) {
        // Bit 0x8 has no view block in executeBindings; the activity is read only when a click
        // arrives.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setCoin(@Nullable String Coin) {
        // Bit 0x20 feeds only the text of tvWithdrawCoin.
        this.mCoin = Coin;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.coin);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable Integer Type) {
        // Bit 0x4 drives the type block, which picks the title, icon, hint and withdrawable label.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    @Override
    public void setWithdrawCalculation(@Nullable WithdrawCalculationResponse WithdrawCalculation) {
        // Bit 0x2 drives both the amounts read block and the block that formats their texts.
        this.mWithdrawCalculation = WithdrawCalculation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.withdrawCalculation);
        super.requestRebind();
    }
    @Override
    public void setSignStatus(@Nullable ObservableBoolean SignStatus) {
        // Registers the new ObservableBoolean at local field id 0, replacing any earlier
        // registration there, so its later changes reach onFieldChange; without this, toggling the
        // boolean would leave the views unchanged.
        updateRegistration(0, SignStatus);
        this.mSignStatus = SignStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signStatus);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSignStatus((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignStatus(ObservableBoolean SignStatus, int fieldId) {
        // Only a whole-object change counts. Returning true tells the base class to schedule a
        // rebind, which then rereads signStatus.get().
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies give one consistent set of inputs even if a setter replaces a field partway
        // through the pass.
        ObservableBoolean signStatus = mSignStatus;
        WithdrawCalculationResponse withdrawCalculation = mWithdrawCalculation;
        java.lang.Integer type = mType;
        BankDetailResponse bankCardInfo = mBankCardInfo;
        java.lang.String coin = mCoin;
        boolean signStatusGet = false;
        int typeViewVisibility = 0;
        int tvWithdrawTypeVisibility = 0;
        java.lang.String typeViewText = null;
        java.lang.String serviceFeeRemark = null;
        java.lang.String withdrawAmount = null;
        java.lang.String serviceFee = null;
        java.lang.String taxAmount = null;
        java.lang.String actualAmount = null;
        java.lang.String serviceFeeRate = null;
        boolean serviceFeeRemarkNull = false;
        boolean withdrawAmountNull = false;
        boolean serviceFeeNull = false;
        boolean taxAmountNull = false;
        boolean actualAmountNull = false;
        boolean serviceFeeRateNull = false;
        boolean typeCoin = false;
        java.lang.String withdrawableCoinViewText = null;
        java.lang.String titleBarTitleText = null;
        Drawable ivCoinDrawable = null;
        java.lang.String tvWithdrawMsgHint = null;
        java.lang.String bankCardNo = null;
        boolean bankCardNoNull = false;
        java.lang.String actualAmountViewText = null;
        java.lang.String tvWithdrawAmountText = null;
        java.lang.String tvWithdrawFeeText = null;
        java.lang.String tvWithdrawFeeRatioText = null;
        java.lang.String tvWithdrawTaxText = null;
        java.lang.String addBankCardText = null;

        // Runs when signStatus changed or on a full refresh; a null signStatus reads as false.
        if ((dirtyFlags & 0x41L) != 0) {
                // read signStatus.get()
                if (signStatus != null) {
                    signStatusGet = signStatus.get();
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(signStatusGet) {
                        dirtyFlags |= 0x150000000L;
                }
                else {
                        dirtyFlags |= 0xa8000000L;
                }
            }
            // read signStatus.get() ? View.VISIBLE : View.GONE
            typeViewVisibility = ((signStatusGet) ? (View.VISIBLE) : (View.GONE));
            // read signStatus.get() ? View.GONE : View.VISIBLE
            tvWithdrawTypeVisibility = ((signStatusGet) ? (View.GONE) : (View.VISIBLE));
            // True shows typeView with a fixed label and hides tvWithdrawType; false hides
            // typeView, empties its text and shows tvWithdrawType.
            typeViewText = ((signStatusGet) ? ("\u52b3\u52a1\u63d0\u73b0") : (""));
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // A null calculation leaves all six strings null, so each one falls back to its
                // default further down.
                if (withdrawCalculation != null) {
                    serviceFeeRemark = withdrawCalculation.getServiceFeeRemark();
                    withdrawAmount = withdrawCalculation.getWithdrawAmount();
                    serviceFee = withdrawCalculation.getServiceFee();
                    taxAmount = withdrawCalculation.getTaxAmount();
                    actualAmount = withdrawCalculation.getActualAmount();
                    serviceFeeRate = withdrawCalculation.getServiceFeeRate();
                }
                // The null checks are stored as booleans so the text block further down can pick
                // defaults without calling the getters again.
                serviceFeeRemarkNull = serviceFeeRemark == null;
                withdrawAmountNull = withdrawAmount == null;
                serviceFeeNull = serviceFee == null;
                taxAmountNull = taxAmount == null;
                actualAmountNull = actualAmount == null;
                serviceFeeRateNull = serviceFeeRate == null;
            if((dirtyFlags & 0x42L) != 0) {
                if(serviceFeeRemarkNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(withdrawAmountNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(serviceFeeNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(taxAmountNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(actualAmountNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x42L) != 0) {
                if(serviceFeeRateNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
                // read safeUnbox(type) == 3
                typeCoin = ViewDataBinding.safeUnbox(type) == 3;
            if((dirtyFlags & 0x44L) != 0) {
                if(typeCoin) {
                        dirtyFlags |= 0x5005000L;
                }
                else {
                        dirtyFlags |= 0x2802800L;
                }
            }
                // Each resource is loaded through the resources or context of the view that will
                // show it.
                withdrawableCoinViewText = withdrawableCoinView.getResources().getString((typeCoin) ? (AppResources.StringIds.dt_c_withdrawable_dian_coin) : (AppResources.StringIds.dt_c_withdrawable_charm_coin));
                titleBarTitleText = titleBar.getResources().getString((typeCoin) ? (AppResources.StringIds.dt_c_dian_coin_withdraw_title) : (AppResources.StringIds.dt_c_charm_coin_withdraw_title));
                ivCoinDrawable = AppCompatResources.getDrawable(ivCoin.getContext(), (typeCoin) ? (AppResources.DrawableIds.dt_c_ic_withdraw_coin) : (AppResources.DrawableIds.dt_c_ic_withdraw_charm));
                tvWithdrawMsgHint = tvWithdrawMsg.getResources().getString((typeCoin) ? (AppResources.StringIds.dt_c_withdraw_coin_hint) : (AppResources.StringIds.dt_c_withdraw_charm_hint));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // read bankCardInfo?.bankCardNo
                if (bankCardInfo != null) {
                    bankCardNo = bankCardInfo.getBankCardNo();
                }
                bankCardNoNull = bankCardNo == null;
            if((dirtyFlags & 0x50L) != 0) {
                if(bankCardNoNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // This is the only place bit 0x80 is set, so the tail block below runs
                        // only when the card number was non-null.
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
                // A missing remark becomes empty text while missing amounts become "0"; e.g. a
                // null remark with a rate of "5" gives a fee ratio of "" + "5" = "5".
                java.lang.String serviceFeeRemarkText = (serviceFeeRemarkNull) ? ("") : (serviceFeeRemark);
                java.lang.String withdrawAmountText = (withdrawAmountNull) ? ("0") : (withdrawAmount);
                java.lang.String serviceFeeText = (serviceFeeNull) ? ("0") : (serviceFee);
                java.lang.String serviceFeeRateText = (serviceFeeRateNull) ? ("0") : (serviceFeeRate);
                java.lang.String taxAmountText = (taxAmountNull) ? ("0") : (taxAmount);
                java.lang.String actualAmountText = (actualAmountNull) ? ("0") : (actualAmount);
                // Each amount is formatted into its own string resource template, e.g.
                // withdrawAmount "100" fills the placeholder of the amount template.
                tvWithdrawAmountText = java.lang.String.format(tvWithdrawAmount.getResources().getString(AppResources.StringIds.dt_c_withdraw_amount), withdrawAmountText);
                tvWithdrawFeeText = java.lang.String.format(tvWithdrawFee.getResources().getString(AppResources.StringIds.dt_c_withdraw_fee), serviceFeeText);
                // The ratio text is the remark followed directly by the rate, with no separator
                // added here.
                java.lang.String feeRatioText = serviceFeeRemarkText + serviceFeeRateText;
                tvWithdrawTaxText = java.lang.String.format(tvWithdrawTax.getResources().getString(AppResources.StringIds.dt_c_income_tax), taxAmountText);
                actualAmountViewText = java.lang.String.format(actualAmountView.getResources().getString(AppResources.StringIds.dt_c_actual_amount), actualAmountText);
                tvWithdrawFeeRatioText = java.lang.String.format(tvWithdrawFeeRatio.getResources().getString(AppResources.StringIds.dt_c_withdraw_fee_ratio), feeRatioText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // card tail: last four digits of the card number
                int bankCardNoLength = bankCardNo != null ? bankCardNo.length() : 0;
                java.lang.String bankCardTail = bankCardNo != null ? bankCardNo.substring(Math.max(0, bankCardNoLength - 4)) : null;
                addBankCardText = addBankCard.getResources().getString(AppResources.StringIds.dt_c_card_tail_format) + bankCardTail;
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // A null number replaces the text with the add-card prompt; otherwise the tail
                // text built above stays.
                if (bankCardNoNull) {
                    addBankCardText = addBankCard.getResources().getString(AppResources.StringIds.dt_c_add_bank_card);
                }
        }
        else {
                // When the card inputs didn't change this value goes unused, because the setText
                // below is guarded by the same mask.
                addBankCardText = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full refresh, since the same listener object is used for the binding's
            // whole life.
            this.addBankCard.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // View writes use the same masks as the reads above, so each view is touched only when
            // one of its inputs changed.
            TextViewBindingAdapter.setText(this.addBankCard, addBankCardText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCoin, ivCoinDrawable);
            TextViewBindingAdapter.setText(this.withdrawableCoinView, withdrawableCoinViewText);
            this.titleBar.setTitleText(titleBarTitleText);
            this.tvWithdrawMsg.setHint(tvWithdrawMsgHint);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.actualAmountView, actualAmountViewText);
            TextViewBindingAdapter.setText(this.tvWithdrawAmount, tvWithdrawAmountText);
            TextViewBindingAdapter.setText(this.tvWithdrawFee, tvWithdrawFeeText);
            TextViewBindingAdapter.setText(this.tvWithdrawFeeRatio, tvWithdrawFeeRatioText);
            TextViewBindingAdapter.setText(this.tvWithdrawTax, tvWithdrawTaxText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.typeView, typeViewText);
            this.typeView.setVisibility(typeViewVisibility);
            this.tvWithdrawType.setVisibility(tvWithdrawTypeVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // coin is shown exactly as given, with no default or formatting.
            TextViewBindingAdapter.setText(this.tvWithdrawCoin, coin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bankCardInfo
        pw.z.common.feature.wallet.bean.response.BankDetailResponse bankCardInfo = mBankCardInfo;
        // activity
        pw.z.common.feature.wallet.ui.WithdrawActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // The activity is read once into a local and null-checked, so a click before setActivity,
        // or after it was set to null, does nothing. bankCardInfo may be null and is passed on as
        // it is.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.goToAddBankCard(callbackArg_0, bankCardInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
