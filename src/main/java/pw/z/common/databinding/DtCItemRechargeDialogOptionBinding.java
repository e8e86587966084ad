/*
 * Declares the binding for a recharge option item in a dialog: three text views plus a nullable
 * Integer type variable that the concrete subclass uses to decide how the item is drawn. This
 * class only holds the views and the variable. Its static inflate and bind entry points each fill
 * in the default binding component when none is given and pass this layout's id to the shared
 * ViewDataBinding helpers.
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

public abstract class DtCItemRechargeDialogOptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommend;

  @Bindable
  protected Integer mType;

  public DtCItemRechargeDialogOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDiamondCount, TextView tvPrice, TextView tvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDiamondCount = tvDiamondCount;
    this.tvPrice = tvPrice;
    this.tvRecommend = tvRecommend;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass rather than immediately.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static DtCItemRechargeDialogOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload using the default component, so both paths share
    // one inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DtCItemRechargeDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DtCItemRechargeDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds its binding; the cast relies on the
    // binding created for this id being an instance of this class.
    return (DtCItemRechargeDialogOptionBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dt_c_item_recharge_dialog_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DtCItemRechargeDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DtCItemRechargeDialogOptionBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.dt_c_item_recharge_dialog_option, null, false, component);
  }

  public static DtCItemRechargeDialogOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtCItemRechargeDialogOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout; the cast depends on the
    // binding registered for the layout id being of this type.
    return (DtCItemRechargeDialogOptionBinding)bind(component, view, AppResources.LayoutIds.dt_c_item_recharge_dialog_option);
  }
}
