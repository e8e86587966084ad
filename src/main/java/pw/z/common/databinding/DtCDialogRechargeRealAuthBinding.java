/*
 * Declares the data-binding base for the real-name authentication dialog. It holds the six views
 * with ids and the isSecondRealAuth variable, while the Impl subclass implements the setter and
 * the rebinding. The static inflate and bind methods resolve the layout by id through
 * ViewDataBinding, using the default binding component unless one is passed.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.common.AppResources;

public abstract class DtCDialogRechargeRealAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNow;

  @NonNull
  public final EditText etRealIdCard;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * The subclass setter writes this field and also marks it dirty and requests a rebind; a direct
   * assignment skips that, so the views would not update.
   */
  @Bindable
  protected Boolean mIsSecondRealAuth;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
   * come from the slot array built by mapBindings.
   */
  public DtCDialogRechargeRealAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, TextView btnNow, EditText etRealIdCard, EditText etRealName,
      ImageView ivClose, FrameLayout loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNow = btnNow;
    this.etRealIdCard = etRealIdCard;
    this.etRealName = etRealName;
    this.ivClose = ivClose;
    this.loadingView = loadingView;
  }

  public abstract void setIsSecondRealAuth(@Nullable Boolean isSecondRealAuth);

  @Nullable
  public Boolean getIsSecondRealAuth() {
    return mIsSecondRealAuth;
  }

  @NonNull
  public static DtCDialogRechargeRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtCDialogRechargeRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned root is detached, and the caller must
    // add it to a window or container.
    return ViewDataBinding.<DtCDialogRechargeRealAuthBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_dialog_recharge_real_auth, null, false, component);
  }

  @NonNull
  public static DtCDialogRechargeRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DtCDialogRechargeRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DtCDialogRechargeRealAuthBinding>inflateInternal(inflater, AppResources.LayoutIds.dt_c_dialog_recharge_real_auth, root, attachToRoot, component);
  }

  public static DtCDialogRechargeRealAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DtCDialogRechargeRealAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the implementation by layout id; the cast assumes the view was
    // inflated from this layout.
    return (DtCDialogRechargeRealAuthBinding)bind(component, view, AppResources.LayoutIds.dt_c_dialog_recharge_real_auth);
  }
}
