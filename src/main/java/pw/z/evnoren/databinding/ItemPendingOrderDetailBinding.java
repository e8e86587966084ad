/*
 * Declares the typed holder for item_pending_order_detail: ten views as final fields plus one
 * bindable UserSkuPriceOrderDto. setItemInfo is abstract, so a subclass decides how that value
 * reaches the views. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.item_pending_order_detail. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.evnoren.R;
import pw.z.evnoren.feature.orderpush.bean.UserSkuPriceOrderDto;
import pw.z.evnoren.view.RecommendGameInfoView;

public abstract class ItemPendingOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecommendGameInfoView gameInfo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView priceNumTv;

  @NonNull
  public final ImageView recommendAvatar;

  @NonNull
  public final ImageView recommendAvatarFrame;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final LinearLayout voiceInfoCl;

  /**
   * Last value given to setItemInfo; it is null until then, and getItemInfo returns it unchanged.
   */
  @Bindable
  protected UserSkuPriceOrderDto mItemInfo;

  /**
   * Every view is found before this call, so the constructor only stores them; _localFieldCount
   * goes to the base class as the number of observed fields.
   */
  public ItemPendingOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecommendGameInfoView gameInfo, ImageView ivAdd, ImageView ivChat, ImageView ivRemove,
      TextView priceNumTv, ImageView recommendAvatar, ImageView recommendAvatarFrame,
      TextView recommendName, ImageView sexIv, LinearLayout voiceInfoCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameInfo = gameInfo;
    this.ivAdd = ivAdd;
    this.ivChat = ivChat;
    this.ivRemove = ivRemove;
    this.priceNumTv = priceNumTv;
    this.recommendAvatar = recommendAvatar;
    this.recommendAvatarFrame = recommendAvatarFrame;
    this.recommendName = recommendName;
    this.sexIv = sexIv;
    this.voiceInfoCl = voiceInfoCl;
  }

  public abstract void setItemInfo(@Nullable UserSkuPriceOrderDto itemInfo);

  @Nullable
  public UserSkuPriceOrderDto getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static ItemPendingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload with no parent, so the result is detached and gets
    // no parent-based layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPendingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPendingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true the inflated view is added to root; otherwise it
    // is returned unattached.
    return ViewDataBinding.<ItemPendingOrderDetailBinding>inflateInternal(inflater, R.layout.item_pending_order_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPendingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPendingOrderDetailBinding>inflateInternal(inflater, R.layout.item_pending_order_detail, null, false, component);
  }

  public static ItemPendingOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPendingOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build over view, and the result is cast
    // down to this abstract type.
    return (ItemPendingOrderDetailBinding)bind(component, view, R.layout.item_pending_order_detail);
  }
}
