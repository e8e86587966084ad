/*
 * Declares the typed view holder for the activity_my_bank_card layout: five views are passed in
 * once through the constructor and kept in final fields, and two bindable variables, info and vm,
 * are stored for a subclass whose abstract setters assign them. Static inflate and bind methods
 * create or attach the binding for that layout, the short forms passing the default binding
 * component to the long forms.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;
import pw.z.common.feature.wallet.bean.response.BankDetailResponse;
import pw.z.common.feature.wallet.vm.BankCardVM;

public abstract class ActivityMyBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView etBankName;

  @NonNull
  public final CardView jumpViewLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvChange;

  /**
   * Assigned only by the subclass in setInfo; getInfo returns it as stored, null until set.
   */
  @Bindable
  protected BankDetailResponse mInfo;

  /**
   * Assigned only by the subclass in setVm; getVm returns null until then.
   */
  @Bindable
  protected BankCardVM mVm;

  public ActivityMyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etBankName, CardView jumpViewLayout, CustomTitleBar titleBar, TextView tvBankName,
      TextView tvChange) {
    // The local field count tells the base how many observed fields to track; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.jumpViewLayout = jumpViewLayout;
    this.titleBar = titleBar;
    this.tvBankName = tvBankName;
    this.tvChange = tvChange;
  }

  public abstract void setInfo(@Nullable BankDetailResponse info);

  @Nullable
  public BankDetailResponse getInfo() {
    return mInfo;
  }

  public abstract void setVm(@Nullable BankCardVM vm);

  @Nullable
  public BankCardVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_my_bank_card; with attachToRoot false, root only supplies layout
    // parameters to the new view.
    return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_my_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the view detached.
    return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, AppResources.LayoutIds.activity_my_bank_card, null, false, component);
  }

  public static ActivityMyBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the layout id to this type.
    return (ActivityMyBankCardBinding)bind(component, view, AppResources.LayoutIds.activity_my_bank_card);
  }
}
