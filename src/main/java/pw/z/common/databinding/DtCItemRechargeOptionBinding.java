/*
 * Declares the binding for a recharge option item: two text views plus a nullable Integer type
 * variable that a concrete subclass turns into visual state. This class stores the views and the
 * variable and offers static inflate and bind entry points. Each entry point falls back to the
 * default binding component and hands this layout's id to the shared ViewDataBinding helpers.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.common.AppResources;

public abstract class DtCItemRechargeOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected Integer mType;

  public DtCItemRechargeOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiamondCount, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiamondCount = tvDiamondCount;
    this.tvPrice = tvPrice;
  }

  /**
   * The subclass records the value, flags it dirty and requests a rebind, so the view update is
   * deferred to the next binding pass.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DtCItemRechargeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and reuses the four-argument overload for the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DtCItemRechargeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtCItemRechargeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast holds only if the
    // binding made for this layout id is of this class.
    return (DtCItemRechargeOptionBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dt_c_item_recharge_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DtCItemRechargeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DtCItemRechargeOptionBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dt_c_item_recharge_option, null, false, component);
  }

  public static DtCItemRechargeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtCItemRechargeOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view inflated from this layout; the cast relies on the binding type
    // registered for that layout id.
    return (DtCItemRechargeOptionBinding)bind(component, view, AppResources.LayoutIds.dt_c_item_recharge_option);
  }
}
