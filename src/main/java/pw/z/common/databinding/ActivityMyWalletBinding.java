/*
 * Declares the typed view holder for the activity_my_wallet layout: thirteen views are received
 * once through the constructor and kept in public final fields, and four bindable variables, a
 * MyWalletActivity, a BankDetailResponse, a Boolean flag and a CoinsResponse, are held for a
 * subclass whose abstract setters assign them. Each getter returns what was last stored, null
 * before any set. Static inflate and bind methods create or attach the binding for
 * activity_my_wallet, the short forms passing the default component into the long forms.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.common.AppResources;
import pw.z.common.feature.promotion.adapter.PromotionBannerVP;
import pw.z.common.feature.wallet.bean.response.BankDetailResponse;
import pw.z.common.feature.wallet.bean.response.CoinsResponse;
import pw.z.common.feature.wallet.ui.MyWalletActivity;
import pw.z.common.ui.view.CommonMenuItemView;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final CommonMenuItemView bankCardManage;

  @NonNull
  public final PromotionBannerVP banner;

  @NonNull
  public final CommonMenuItemView charmWithdraw;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CommonMenuItemView dianCoinWithdraw;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CardView jumpViewLayout;

  /**
   * Typed as a plain View, so code using it gets no widget-specific methods without a cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCoinRecharge;

  @NonNull
  public final TextView tvDiamondCoin;

  @NonNull
  public final TextView tvStarCoinRecharge;

  @NonNull
  public final TextView tvStarDiamondCoin;

  /**
   * Exposed to the layout as a variable; like the other three, it is assigned only through the
   * subclass setter.
   */
  @Bindable
  protected MyWalletActivity mActivity;

  @Bindable
  protected BankDetailResponse mBankCardInfo;

  /**
   * A boxed Boolean, so besides true and false it can be null, which getIncomeFlag returns before
   * setIncomeFlag is called; code that unboxes it must allow for that.
   */
  @Bindable
  protected Boolean mIncomeFlag;

  @Bindable
  protected CoinsResponse mInfo;

  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonMenuItemView bankCardManage, PromotionBannerVP banner, CommonMenuItemView charmWithdraw,
      ConstraintLayout clTitle, CommonMenuItemView dianCoinWithdraw, FrameLayout flHeader,
      ImageView ivBack, CardView jumpViewLayout, View topView, TextView tvCoinRecharge,
      TextView tvDiamondCoin, TextView tvStarCoinRecharge, TextView tvStarDiamondCoin) {
    // Passes the observed-field count to the base before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardManage = bankCardManage;
    this.banner = banner;
    this.charmWithdraw = charmWithdraw;
    this.clTitle = clTitle;
    this.dianCoinWithdraw = dianCoinWithdraw;
    this.flHeader = flHeader;
    this.ivBack = ivBack;
    this.jumpViewLayout = jumpViewLayout;
    this.topView = topView;
    this.tvCoinRecharge = tvCoinRecharge;
    this.tvDiamondCoin = tvDiamondCoin;
    this.tvStarCoinRecharge = tvStarCoinRecharge;
    this.tvStarDiamondCoin = tvStarDiamondCoin;
  }

  public abstract void setActivity(@Nullable MyWalletActivity activity);

  @Nullable
  public MyWalletActivity getActivity() {
    return mActivity;
  }

  public abstract void setBankCardInfo(@Nullable BankDetailResponse bankCardInfo);

  @Nullable
  public BankDetailResponse getBankCardInfo() {
    return mBankCardInfo;
  }

  public abstract void setIncomeFlag(@Nullable Boolean incomeFlag);

  @Nullable
  public Boolean getIncomeFlag() {
    return mIncomeFlag;
  }

  public abstract void setInfo(@Nullable CoinsResponse info);

  @Nullable
  public CoinsResponse getInfo() {
    return mInfo;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_wallet; with attachToRoot false the root parent only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached.
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_my_wallet; the cast narrows the general binding
    // returned for that layout id to this type.
    return (ActivityMyWalletBinding)bind(component, view, AppResources.LayoutIds.activity_my_wallet);
  }
}
