/*
 * Binds the activity_settings layout: a log-out TextView, eight LineControllerView rows and a
 * CustomTitleBar, all looked up under the root. Creation always passes through bind, either
 * directly or via inflate, which inflates R.layout.activity_settings first. bind resolves the ten
 * ids in a fixed sequence and constructs the binding only when every one is found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView logOutBtn;

  /**
   * Eight fields of the same LineControllerView type are each tied to one distinct id in bind, so
   * their identity rests on the id used there, not on their type.
   */
  @NonNull
  public final LineControllerView settingAbout;

  @NonNull
  public final LineControllerView settingAccessibility;

  @NonNull
  public final LineControllerView settingAccountManagement;

  @NonNull
  public final LineControllerView settingClearCache;

  @NonNull
  public final LineControllerView settingColorEgg;

  @NonNull
  public final LineControllerView settingIntegratedServices;

  @NonNull
  public final LineControllerView settingMessageNotification;

  @NonNull
  public final LineControllerView settingSharedInfoList;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private; the parameter order mirrors the call at the end of bind, and since eight parameters
   * share one type the compiler cannot catch a swapped pair.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView logOutBtn,
      @NonNull LineControllerView settingAbout,
      @NonNull LineControllerView settingAccessibility,
      @NonNull LineControllerView settingAccountManagement,
      @NonNull LineControllerView settingClearCache,
      @NonNull LineControllerView settingColorEgg,
      @NonNull LineControllerView settingIntegratedServices,
      @NonNull LineControllerView settingMessageNotification,
      @NonNull LineControllerView settingSharedInfoList,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.logOutBtn = logOutBtn;
    this.settingAbout = settingAbout;
    this.settingAccessibility = settingAccessibility;
    this.settingAccountManagement = settingAccountManagement;
    this.settingClearCache = settingClearCache;
    this.settingColorEgg = settingColorEgg;
    this.settingIntegratedServices = settingIntegratedServices;
    this.settingMessageNotification = settingMessageNotification;
    this.settingSharedInfoList = settingSharedInfoList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for use without a container: nothing is attached and the root gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams fitted to parent while still
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is called on it whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id for the error.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when a view is
    // missing.
    missingId: {
      id = R.id.log_out_btn;
      TextView logOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.setting_about;
      // A view found under this id but not a LineControllerView fails with ClassCastException on
      // assignment, since the lookup result is generic.
      LineControllerView settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_accessibility;
      LineControllerView settingAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (settingAccessibility == null) {
        break missingId;
      }

      id = R.id.setting_account_management;
      LineControllerView settingAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountManagement == null) {
        break missingId;
      }

      id = R.id.setting_clear_cache;
      LineControllerView settingClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingClearCache == null) {
        break missingId;
      }

      id = R.id.setting_color_egg;
      LineControllerView settingColorEgg = ViewBindings.findChildViewById(rootView, id);
      if (settingColorEgg == null) {
        break missingId;
      }

      id = R.id.setting_integrated_services;
      LineControllerView settingIntegratedServices = ViewBindings.findChildViewById(rootView, id);
      if (settingIntegratedServices == null) {
        break missingId;
      }

      id = R.id.setting_message_notification;
      LineControllerView settingMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingMessageNotification == null) {
        break missingId;
      }

      id = R.id.setting_shared_info_list;
      LineControllerView settingSharedInfoList = ViewBindings.findChildViewById(rootView, id);
      if (settingSharedInfoList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The title bar is looked up under R.id.title_bar as a CustomTitleBar.
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise it
      // throws ClassCastException after all lookups succeed.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, logOutBtn, settingAbout,
          settingAccessibility, settingAccountManagement, settingClearCache, settingColorEgg,
          settingIntegratedServices, settingMessageNotification, settingSharedInfoList, titleBar);
    }
    // getResourceName maps the integer id to its package:type/entry name, so the message names,
    // for example, id/log_out_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
