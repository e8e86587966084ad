/*
 * Holds typed references to the message-settings screen's views, plus two bindable values: the
 * settings response and a notification-permission flag. The static factories inflate or attach the
 * activity_message_setting layout through the data-binding library, which builds the concrete
 * ActivityMessageSettingBindingImpl. That subclass implements the two abstract setters so that
 * assigning a value marks it dirty and schedules a rebind. The view fields are final and set once
 * by the constructor, so callers read them but never replace them.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;
import pw.z.evnoren.bean.response.MessageSettingResponse;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOpenNotify;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNotificationSound;

  @NonNull
  public final LinearLayout llSystemNotification;

  @NonNull
  public final Switch switchCircleInteraction;

  @NonNull
  public final Switch switchNewOrder;

  @NonNull
  public final Switch switchNotificationSound;

  @NonNull
  public final Switch switchOrderStatus;

  @NonNull
  public final Switch switchPrivateChat;

  @NonNull
  public final Switch switchSystemNotification;

  @NonNull
  public final Switch switchVibration;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvGoOpenNotify;

  @NonNull
  public final TextView tvNewMsgNotify;

  /**
   * Last value passed to setInfo. The subclass's executeBindings reads it to check the five
   * notification switches. It stays null until a caller sets it.
   */
  @Bindable
  protected MessageSettingResponse mInfo;

  /**
   * Last value passed to setIsNotifyPermission. It is false until set, and the subclass's rebind
   * turns false into the permission-prompt layout.
   */
  @Bindable
  protected boolean mIsNotifyPermission;

  /**
   * Receives views the subclass has already resolved from its binding array, in this parameter
   * order. _localFieldCount is the number of observable fields the base class tracks; the subclass
   * passes 0.
   */
  public ActivityMessageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOpenNotify, LinearLayout llBottom, LinearLayout llNotificationSound,
      LinearLayout llSystemNotification, Switch switchCircleInteraction, Switch switchNewOrder,
      Switch switchNotificationSound, Switch switchOrderStatus, Switch switchPrivateChat,
      Switch switchSystemNotification, Switch switchVibration, CustomTitleBar titleBar,
      TextView tvGoOpenNotify, TextView tvNewMsgNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenNotify = btnOpenNotify;
    this.llBottom = llBottom;
    this.llNotificationSound = llNotificationSound;
    this.llSystemNotification = llSystemNotification;
    this.switchCircleInteraction = switchCircleInteraction;
    this.switchNewOrder = switchNewOrder;
    this.switchNotificationSound = switchNotificationSound;
    this.switchOrderStatus = switchOrderStatus;
    this.switchPrivateChat = switchPrivateChat;
    this.switchSystemNotification = switchSystemNotification;
    this.switchVibration = switchVibration;
    this.titleBar = titleBar;
    this.tvGoOpenNotify = tvGoOpenNotify;
    this.tvNewMsgNotify = tvNewMsgNotify;
  }

  /**
   * The subclass stores the value, flags it dirty and requests a rebind. The switches therefore
   * change on the next executeBindings pass, not at the moment of the call.
   */
  public abstract void setInfo(@Nullable MessageSettingResponse info);

  @Nullable
  public MessageSettingResponse getInfo() {
    return mInfo;
  }

  public abstract void setIsNotifyPermission(boolean isNotifyPermission);

  public boolean getIsNotifyPermission() {
    return mIsNotifyPermission;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent installed through DataBindingUtil, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters on the layout's root
    // element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.activity_message_setting, null, false, component);
  }

  public static ActivityMessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_message_setting. The library builds the
    // binding for that layout id, and the cast narrows it to this type.
    return (ActivityMessageSettingBinding)bind(component, view, R.layout.activity_message_setting);
  }
}
