/*
 * Binds the wallet screen's data to its views. Four variables (incomeFlag, bankCardInfo, activity,
 * info) are stored by setters that each set one bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The purses in info fill the balance and withdraw texts, and any missing value shows as
 * "0". The card number in bankCardInfo chooses between an add-card text with a bind-card click
 * handler and a tail-number text with a card-info handler, and incomeFlag hides or shows
 * jumpViewLayout.
 */
package pw.z.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pw.z.common.BR;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.bean.response.BankDetailResponse;
import pw.z.common.feature.wallet.bean.response.CoinsResponse;
import pw.z.common.feature.wallet.bean.response.DiamondPurse;
import pw.z.common.feature.wallet.bean.response.StarDiamondPurse;
import pw.z.common.feature.wallet.ui.MyWalletActivity;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that take no binding expression to fixed slots 7 to 13 of the
        // bindings array; the views that do take expressions fill slots 0 to 6 and are found
        // through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.top_view, 7);
        sViewsWithIds.put(AppResources.ViewIds.fl_header, 8);
        sViewsWithIds.put(AppResources.ViewIds.cl_title, 9);
        sViewsWithIds.put(AppResources.ViewIds.iv_back, 10);
        sViewsWithIds.put(AppResources.ViewIds.banner, 11);
        sViewsWithIds.put(AppResources.ViewIds.tv_coin_recharge, 12);
        sViewsWithIds.put(AppResources.ViewIds.tv_star_coin_recharge, 13);
    }
    /**
     * Root layout from slot 0, kept so its lookup tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is created on first use and then reused; a rebind only swaps its target
     * activity through setValue.
     */
    private BindBankCardClickListener mActivityOnClickBindBankCardAndroidViewViewOnClickListener;
    private BankCardInfoClickListener mActivityOnClickBankCardInfoAndroidViewViewOnClickListener;

    /**
     * Collects 14 view slots from the inflated hierarchy, using sViewsWithIds for the id lookups,
     * and passes them to the private constructor.
     */
    public ActivityMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable field count, which matches onFieldChange never tracking
        // anything; the casts fix which slot each superclass view field receives.
        super(bindingComponent, root, 0
            , (pw.z.common.ui.view.CommonMenuItemView) bindings[6]
            , (pw.z.common.feature.promotion.adapter.PromotionBannerVP) bindings[11]
            , (pw.z.common.ui.view.CommonMenuItemView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (pw.z.common.ui.view.CommonMenuItemView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views, which leaves each
        // view's tag free for other use.
        this.bankCardManage.setTag(null);
        this.charmWithdraw.setTag(null);
        this.dianCoinWithdraw.setTag(null);
        this.jumpViewLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiamondCoin.setTag(null);
        this.tvStarDiamondCoin.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: each of the masks 0x11, 0x12, 0x16 and 0x18 tested
                // in executeBindings contains it, so all four groups of views are recomputed.
                mDirtyFlags = 0x10L;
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
        // Routes a value by its BR id to the matching typed setter. A value of the wrong type
        // makes the cast throw ClassCastException, and an unknown id changes no field and returns
        // false.
        boolean variableSet = true;
        if (BR.incomeFlag == variableId) {
            setIncomeFlag((Boolean) variable);
        }
        else if (BR.bankCardInfo == variableId) {
            setBankCardInfo((pw.z.common.feature.wallet.bean.response.BankDetailResponse) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((pw.z.common.feature.wallet.ui.MyWalletActivity) variable);
        }
        else if (BR.info == variableId) {
            setInfo((pw.z.common.feature.wallet.bean.response.CoinsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits set by the four setters: 0x1 incomeFlag, 0x2 bankCardInfo, 0x4 activity and 0x8 info.
     * Bits from 0x20 up are set only inside executeBindings, to record which side of a null check
     * a pass took.
     */
    @Override
    public void setIncomeFlag(@Nullable Boolean IncomeFlag) {
        this.mIncomeFlag = IncomeFlag;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this BR id, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.incomeFlag);
        super.requestRebind();
    }
    @Override
    public void setBankCardInfo(@Nullable pw.z.common.feature.wallet.bean.response.BankDetailResponse BankCardInfo) {
        this.mBankCardInfo = BankCardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bankCardInfo);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable pw.z.common.feature.wallet.ui.MyWalletActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setInfo(@Nullable pw.z.common.feature.wallet.bean.response.CoinsResponse Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    /**
     * No observable field is registered with this binding, so no field change ever triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock; the pass works on its own snapshot, while
        // setters that run meanwhile set bits in the fresh mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean incomeFlag = mIncomeFlag;
        BankDetailResponse bankCardInfo = mBankCardInfo;
        MyWalletActivity activity = mActivity;
        CoinsResponse info = mInfo;
        int incomeFlagViewGONECard8Card0 = 0;
        java.lang.String bankCardInfoBankCardNo = null;
        boolean MyWalletActivityMBankCardInfoBankCardNoNull = false;
        DiamondPurse infoDiamondPurse = null;
        StarDiamondPurse infoStarDiamondPurse = null;
        java.lang.String infoDiamondPurseWithdrawRemainCoins = null;
        java.lang.String infoDiamondPurseRechargeRemainCoins = null;
        java.lang.String infoStarDiamondPurseWithdrawRemainCoins = null;
        java.lang.String infoStarDiamondPurseRechargeRemainCoins = null;
        boolean InfoDiamondPurseWithdrawRemainCoinsNull = false;
        boolean InfoDiamondPurseRechargeRemainCoinsNull = false;
        boolean InfoStarDiamondPurseWithdrawRemainCoinsNull = false;
        boolean InfoStarDiamondPurseRechargeRemainCoinsNull = false;

        // Mask 0x11 means incomeFlag changed or a full refresh. safeUnbox turns a null Boolean
        // into false, so a null flag leaves jumpViewLayout visible; true hides it with GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean incomeFlagValue = ViewDataBinding.safeUnbox(incomeFlag);
            if ((dirtyFlags & 0x11L) != 0) {
                if (incomeFlagValue) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read incomeFlag ? View.GONE : View.VISIBLE
            incomeFlagViewGONECard8Card0 = ((incomeFlagValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x16 covers bankCardInfo, activity or a full refresh, because the click listener
        // depends on both the card and the activity. The card number counts as null both when
        // bankCardInfo is null and when its number is null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (bankCardInfo != null) {
                    // read bankCardInfo.bankCardNo
                    bankCardInfoBankCardNo = bankCardInfo.getBankCardNo();
                }


                // read bankCardInfo.bankCardNo == null
                MyWalletActivityMBankCardInfoBankCardNoNull = (bankCardInfoBankCardNo) == (null);
            // 0x40 means no card number and 0x20 means a card number is present; the listener step
            // further down tests exactly these two bits to decide which listener to prepare.
            if((dirtyFlags & 0x16L) != 0) {
                if(MyWalletActivityMBankCardInfoBankCardNoNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Mask 0x12 leaves out the activity bit because the right-hand text depends only
                // on the card; setting 0x20000 asks for the tail-number text to be built below.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (MyWalletActivityMBankCardInfoBankCardNoNull) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }
        // Mask 0x18 means info changed or a full refresh. A null info or a null purse leaves the
        // matching strings null, and the "0" fallback further down then applies to them.
        if ((dirtyFlags & 0x18L) != 0) {

                if (info != null) {
                    // read info.diamondPurse
                    infoDiamondPurse = info.getDiamondPurse();
                    // read info.starDiamondPurse
                    infoStarDiamondPurse = info.getStarDiamondPurse();
                }


                if (infoDiamondPurse != null) {
                    // read info.diamondPurse.getWithdrawRemainCoins()
                    infoDiamondPurseWithdrawRemainCoins = infoDiamondPurse.getWithdrawRemainCoins();
                    // read info.diamondPurse.getRechargeRemainCoins()
                    infoDiamondPurseRechargeRemainCoins = infoDiamondPurse.getRechargeRemainCoins();
                }
                if (infoStarDiamondPurse != null) {
                    // read info.starDiamondPurse.getWithdrawRemainCoins()
                    infoStarDiamondPurseWithdrawRemainCoins = infoStarDiamondPurse.getWithdrawRemainCoins();
                    // read info.starDiamondPurse.getRechargeRemainCoins()
                    infoStarDiamondPurseRechargeRemainCoins = infoStarDiamondPurse.getRechargeRemainCoins();
                }


                // read (info.diamondPurse.withdrawRemainCoins) == (null)
                InfoDiamondPurseWithdrawRemainCoinsNull = ((infoDiamondPurseWithdrawRemainCoins) == (null));


                // read (info.diamondPurse.rechargeRemainCoins) == (null)
                InfoDiamondPurseRechargeRemainCoinsNull = ((infoDiamondPurseRechargeRemainCoins) == (null));


                // read (info.starDiamondPurse.withdrawRemainCoins) == (null)
                InfoStarDiamondPurseWithdrawRemainCoinsNull = ((infoStarDiamondPurseWithdrawRemainCoins) == (null));


                // read (info.starDiamondPurse.rechargeRemainCoins) == (null)
                InfoStarDiamondPurseRechargeRemainCoinsNull = ((infoStarDiamondPurseRechargeRemainCoins) == (null));
            if((dirtyFlags & 0x18L) != 0) {
                if(InfoDiamondPurseWithdrawRemainCoinsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (InfoDiamondPurseRechargeRemainCoinsNull) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (InfoStarDiamondPurseWithdrawRemainCoinsNull) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (InfoStarDiamondPurseRechargeRemainCoinsNull) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        java.lang.String bankManageRightAndroidStringDtCCardTailNumberBankCardInfoBankCardNoLengthJavaLangString = null;
        android.view.View.OnClickListener activityOnClickBindBankCardListener = null;
        android.view.View.OnClickListener bankCardManageAndroidViewViewOnClickListenerNullActivity = null;
        java.lang.String BankCardInfoNullBankManageRightTextAddBankCard = null;

        // 0x20000 is set only when the card number is present. Example: "6222021234567890" has
        // length 16, so substring(12) gives "7890"; a three-character "123" gives max(0, -1) = 0
        // and is kept whole. The result is the dt_c_card_tail_number string followed by those
        // characters.
        if ((dirtyFlags & 0x20000L) != 0) {
                int bankCardInfoBankCardNoLength = 0;
                if (bankCardInfoBankCardNo != null) {
                    // read bankCardInfo.bankCardNo.length()
                    bankCardInfoBankCardNoLength = bankCardInfoBankCardNo.length();
                }

                // last four characters of the card number
                java.lang.String bankCardInfoBankCardNoLastFour = bankCardInfoBankCardNo != null
                        ? bankCardInfoBankCardNo.substring(Math.max(0, bankCardInfoBankCardNoLength - 4)) : null;
                bankManageRightAndroidStringDtCCardTailNumberBankCardInfoBankCardNoLengthJavaLangString = bankCardManage.getResources().getString(AppResources.StringIds.dt_c_card_tail_number) + bankCardInfoBankCardNoLastFour;
        }
        // Mask 0x60 holds when either card branch was taken in this pass. A null activity leaves
        // both listeners null, so the card item ends up with no click handler.
        if((dirtyFlags & 0x60L) != 0) {
            if (((dirtyFlags & 0x40L) != 0) && (activity != null)) {
                if (mActivityOnClickBindBankCardAndroidViewViewOnClickListener == null) {
                    mActivityOnClickBindBankCardAndroidViewViewOnClickListener = new BindBankCardClickListener();
                }
                activityOnClickBindBankCardListener = mActivityOnClickBindBankCardAndroidViewViewOnClickListener.setValue(activity);
            }
            if (((dirtyFlags & 0x20L) != 0) && (activity != null)) {
                if (mActivityOnClickBankCardInfoAndroidViewViewOnClickListener == null) {
                    mActivityOnClickBankCardInfoAndroidViewViewOnClickListener = new BankCardInfoClickListener();
                }
                bankCardManageAndroidViewViewOnClickListenerNullActivity = mActivityOnClickBankCardInfoAndroidViewViewOnClickListener.setValue(activity);
            }
        }
        // Replaces each missing purse value with the literal "0", so every text adapter below
        // receives a string.
        if ((dirtyFlags & 0x18L) != 0) {

                // read info.diamondPurse.rechargeRemainCoins, "0" when missing
                infoDiamondPurseRechargeRemainCoins = ((InfoDiamondPurseRechargeRemainCoinsNull) ? ("0") : (infoDiamondPurseRechargeRemainCoins));
                // read info.starDiamondPurse.withdrawRemainCoins, "0" when missing
                infoStarDiamondPurseWithdrawRemainCoins = ((InfoStarDiamondPurseWithdrawRemainCoinsNull) ? ("0") : (infoStarDiamondPurseWithdrawRemainCoins));
                // read info.diamondPurse.withdrawRemainCoins, "0" when missing
                infoDiamondPurseWithdrawRemainCoins = ((InfoDiamondPurseWithdrawRemainCoinsNull) ? ("0") : (infoDiamondPurseWithdrawRemainCoins));
                // read info.starDiamondPurse.rechargeRemainCoins, "0" when missing
                infoStarDiamondPurseRechargeRemainCoins = ((InfoStarDiamondPurseRechargeRemainCoinsNull) ? ("0") : (infoStarDiamondPurseRechargeRemainCoins));
        }
        // With no card number, the bind-card listener replaces the card-info one; with a number,
        // the card-info listener prepared above stays.
        if ((dirtyFlags & 0x16L) != 0) {
            // without a card number the menu item opens the bind screen
            if (MyWalletActivityMBankCardInfoBankCardNoNull) {
                bankCardManageAndroidViewViewOnClickListenerNullActivity = activityOnClickBindBankCardListener;
            }
        } else {
            bankCardManageAndroidViewViewOnClickListenerNullActivity = null;
        }
        // Uses the add-bank-card string when there is no card number, otherwise the tail-number
        // text from the 0x20000 step.
        if ((dirtyFlags & 0x12L) != 0) {
            BankCardInfoNullBankManageRightTextAddBankCard = ((MyWalletActivityMBankCardInfoBankCardNoNull) ? (bankCardManage.getResources().getString(AppResources.StringIds.dt_c_add_bank_card)) : (bankManageRightAndroidStringDtCCardTailNumberBankCardInfoBankCardNoLengthJavaLangString));
        }

        // Each view is written only when its mask matched, so a group whose inputs did not change
        // keeps its current state.
        if ((dirtyFlags & 0x16L) != 0) {
            this.bankCardManage.setOnClickListener(bankCardManageAndroidViewViewOnClickListenerNullActivity);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.bankCardManage.setRightText(BankCardInfoNullBankManageRightTextAddBankCard);
        }
        // The withdraw menu items go through setMenuDecimalText and the two balance texts through
        // setDecimalText. Star-diamond values go to charmWithdraw and tvStarDiamondCoin, and
        // diamond values go to dianCoinWithdraw and tvDiamondCoin.
        if ((dirtyFlags & 0x18L) != 0) {
            app.web.BindingAdapters.setMenuDecimalText(this.charmWithdraw, infoStarDiamondPurseWithdrawRemainCoins);
            app.web.BindingAdapters.setMenuDecimalText(this.dianCoinWithdraw, infoDiamondPurseWithdrawRemainCoins);
            app.web.BindingAdapters.setDecimalText(this.tvDiamondCoin, infoDiamondPurseRechargeRemainCoins);
            app.web.BindingAdapters.setDecimalText(this.tvStarDiamondCoin, infoStarDiamondPurseRechargeRemainCoins);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.jumpViewLayout.setVisibility(incomeFlagViewGONECard8Card0);
        }
    }
    /**
     * Forwards clicks to the activity's onClickBindBankCard. setValue returns null for a null
     * activity, so the view gets no listener at all in that case.
     */
    public static class BindBankCardClickListener implements android.view.View.OnClickListener{
        public pw.z.common.feature.wallet.ui.MyWalletActivity value;
        public BindBankCardClickListener setValue(pw.z.common.feature.wallet.ui.MyWalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBindBankCard(arg0); 
        }
    }
    /**
     * Same shape as the bind-card listener, but forwards clicks to onClickBankCardInfo.
     */
    public static class BankCardInfoClickListener implements android.view.View.OnClickListener{
        public pw.z.common.feature.wallet.ui.MyWalletActivity value;
        public BankCardInfoClickListener setValue(pw.z.common.feature.wallet.ui.MyWalletActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBankCardInfo(arg0); 
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
