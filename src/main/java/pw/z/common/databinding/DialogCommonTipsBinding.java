/*
 * Declares the data-binding class for the common tips dialog layout: a confirm text view, a
 * message text view and a bindable `tipsMsg` variable. Every static `inflate` and `bind` overload
 * funnels into `ViewDataBinding.inflateInternal` or `bind` with the `dialog_common_tips` layout
 * id. When no component is given, `DataBindingUtil`'s default component is used. The object
 * returned is a concrete subclass that implements `setTipsMsg`. Callers reach the views through
 * the public fields and set the message with `setTipsMsg` or `setVariable`.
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

import pw.z.common.R;

public abstract class DialogCommonTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipsMsg;

  /**
   * Holds the last value passed to `setTipsMsg`; `getTipsMsg` returns it unchanged, including
   * null.
   */
  @Bindable
  protected String mTipsMsg;

  public DialogCommonTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvTipsMsg) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; it is
    // forwarded to `ViewDataBinding` so it can size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvTipsMsg = tvTipsMsg;
  }

  public abstract void setTipsMsg(@Nullable String tipsMsg);

  @Nullable
  public String getTipsMsg() {
    return mTipsMsg;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach choice are forwarded unchanged. With attachToRoot true, the inflated
    // dialog view is added to root as part of inflation.
    return ViewDataBinding.<DialogCommonTipsBinding>inflateInternal(inflater, R.layout.dialog_common_tips, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached hierarchy, the same result as the single-argument
    // `inflate`.
    return ViewDataBinding.<DialogCommonTipsBinding>inflateInternal(inflater, R.layout.dialog_common_tips, null, false, component);
  }

  public static DialogCommonTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommonTipsBinding)bind(component, view, R.layout.dialog_common_tips);
  }
}
