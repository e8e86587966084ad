/*
 * Turns the two bindable values into view state for the message-settings screen. The settings
 * response decides which of five switches are checked. The permission flag shows either the
 * system-notification row or the prompt views: llBottom, the image at slot 8 and tvGoOpenNotify.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later swaps the flags for zero and updates only the views whose bits are
 * set.
 */
package pw.z.evnoren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import pw.z.evnoren.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 10);
    sViewsWithIds.put(R.id.ll_notification_sound, 11);
    sViewsWithIds.put(R.id.switch_notification_sound, 12);
    sViewsWithIds.put(R.id.switch_vibration, 13);
    sViewsWithIds.put(R.id.tv_new_msg_notify, 14);
    sViewsWithIds.put(R.id.btn_open_notify, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView8;

  public ActivityMessageSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array size, one past the highest slot, 15 (btnOpenNotify).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMessageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view at that slot. For example, slot 2 is llSystemNotification and
    // slot 1 is tvGoOpenNotify, an order that differs from the constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.Switch) bindings[5]
        , (android.widget.Switch) bindings[6]
        , (android.widget.Switch) bindings[12]
        , (android.widget.Switch) bindings[7]
        , (android.widget.Switch) bindings[4]
        , (android.widget.Switch) bindings[3]
        , (android.widget.Switch) bindings[13]
        , (pw.z.baselibrary.view.CustomTitleBar) bindings[10]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        );
    // Clears the tags the library used to locate these views, so the tags are free again.
    this.llBottom.setTag(null);
    this.llSystemNotification.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.switchCircleInteraction.setTag(null);
    this.switchNewOrder.setTag(null);
    this.switchOrderStatus.setTag(null);
    this.switchPrivateChat.setTag(null);
    this.switchSystemNotification.setTag(null);
    this.tvGoOpenNotify.setTag(null);
    // Tags the root with this binding, so a later bind on the same view finds this instance
    // instead of building a new one.
    setRootTag(root);
    // Forces the first full pass. Without it, no switch or visibility would be set until a
    // variable changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4 alone satisfies both the 0x5 and 0x6 masks, so every
        // view is recomputed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means an executeBindings pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (11 == variableId) {
      setInfo((pw.z.evnoren.bean.response.MessageSettingResponse) variable);
    }
    else if (12 == variableId) {
      // The cast value is unboxed to boolean, so it must be a non-null Boolean.
      setIsNotifyPermission((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable pw.z.evnoren.bean.response.MessageSettingResponse Info) {
    this.mInfo = Info;
    synchronized(this) {
      // Bit 0x1 marks the response as changed. 11 is the same id that setVariable routes to this
      // setter.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setIsNotifyPermission(boolean IsNotifyPermission) {
    this.mIsNotifyPermission = IsNotifyPermission;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock. A setter running meanwhile then sets fresh bits
    // for the next pass instead of having them wiped after this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copies the fields into locals, so the whole pass works from one snapshot.
    pw.z.evnoren.bean.response.MessageSettingResponse info = mInfo;
    int androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewVISIBLEViewGONE = 0;
    boolean infoSystemNotificationEnabled = false;
    boolean infoOrderStatusChangeNotificationEnabled = false;
    boolean infoPrivateChatNotificationEnabled = false;
    boolean infoOrderNotificationEnabled = false;
    boolean infoGroupInteractionNotificationEnabled = false;
    boolean isNotifyPermission = mIsNotifyPermission;
    int androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewGONEViewVISIBLE = 0;

    // Example: after setInfo alone the flags are 0x1. 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero,
    // so only the switches refresh and the visibilities are left as they were.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null response leaves all five values false, so every switch ends up unchecked.
                if (info != null) {
                    // read info.systemNotificationEnabled
                    infoSystemNotificationEnabled = info.getSystemNotificationEnabled();
                    // read info.orderStatusChangeNotificationEnabled
                    infoOrderStatusChangeNotificationEnabled = info.getOrderStatusChangeNotificationEnabled();
                    // read info.privateChatNotificationEnabled
                    infoPrivateChatNotificationEnabled = info.getPrivateChatNotificationEnabled();
                    // read info.orderNotificationEnabled
                    infoOrderNotificationEnabled = info.getOrderNotificationEnabled();
                    // read info.groupInteractionNotificationEnabled
                    infoGroupInteractionNotificationEnabled = info.getGroupInteractionNotificationEnabled();
                }
    }
    // When permission is true, the system-notification row becomes VISIBLE and llBottom, the
    // slot-8 image and tvGoOpenNotify become GONE; when it is false, the reverse happens.
    if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isNotifyPermission)
                androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(isNotifyPermission)) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(isNotifyPermission) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewGONEViewVISIBLE = (androidx.databinding.ViewDataBinding.safeUnbox(isNotifyPermission)) ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.llBottom.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewGONEViewVISIBLE);
        this.llSystemNotification.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewVISIBLEViewGONE);
        this.mboundView8.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewGONEViewVISIBLE);
        this.tvGoOpenNotify.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsNotifyPermissionViewGONEViewVISIBLE);
    }
    // CompoundButtonBindingAdapter.setChecked only calls setChecked when the switch's state
    // differs, so checked-change listeners do not fire for unchanged values.
    if ((dirtyFlags & 0x5L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.switchCircleInteraction, infoGroupInteractionNotificationEnabled);
        CompoundButtonBindingAdapter.setChecked(this.switchNewOrder, infoOrderNotificationEnabled);
        CompoundButtonBindingAdapter.setChecked(this.switchOrderStatus, infoOrderStatusChangeNotificationEnabled);
        CompoundButtonBindingAdapter.setChecked(this.switchPrivateChat, infoPrivateChatNotificationEnabled);
        CompoundButtonBindingAdapter.setChecked(this.switchSystemNotification, infoSystemNotificationEnabled);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): isNotifyPermission
      flag 2 (0x4L): null
    flag mapping end*/
}
