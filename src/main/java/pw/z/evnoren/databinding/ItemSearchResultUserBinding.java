/*
 * Declares the data-binding holder for the user search-result row: five child views plus a
 * bindable SearchResponse that drives them. A subclass supplies setItem and the logic that writes
 * the views; this class only stores the views and offers the inflate and bind entry points. Every
 * overload ends in ViewDataBinding.inflateInternal or bind for the item_search_result_user layout.
 * When the caller gives no binding component, the default one is passed.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.evnoren.R;
import pw.z.evnoren.bean.response.SearchResponse;
import pw.z.evnoren.view.MultiHighlightTextView;

public abstract class ItemSearchResultUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final MultiHighlightTextView nickTv;

  @NonNull
  public final TextView peopleServedNumTv;

  @NonNull
  public final ImageView recommendScoreIcon;

  @NonNull
  public final TextView tvAge;

  /**
   * Read back by getItem; the shown setItem implementation stores it, marks the bindings dirty and
   * schedules a rebind.
   */
  @Bindable
  protected SearchResponse mItem;

  /**
   * _localFieldCount sizes the observers kept for observable fields; the shown subclass passes 0.
   */
  public ItemSearchResultUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, MultiHighlightTextView nickTv, TextView peopleServedNumTv,
      ImageView recommendScoreIcon, TextView tvAge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.nickTv = nickTv;
    this.peopleServedNumTv = peopleServedNumTv;
    this.recommendScoreIcon = recommendScoreIcon;
    this.tvAge = tvAge;
  }

  public abstract void setItem(@Nullable SearchResponse item);

  @Nullable
  public SearchResponse getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultUserBinding>inflateInternal(inflater, R.layout.item_search_result_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultUserBinding>inflateInternal(inflater, R.layout.item_search_result_user, null, false, component);
  }

  public static ItemSearchResultUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchResultUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned for this layout id is cast to this type, so the view
    // must come from item_search_result_user.
    return (ItemSearchResultUserBinding)bind(component, view, R.layout.item_search_result_user);
  }
}
