/*
 * Holds typed references to the views of the activitty_account_management layout, so callers need
 * no findViewById calls of their own. A binding is created only through inflate or bind. inflate
 * builds the layout unattached, optionally adds it to a parent, then hands the root to bind. bind
 * looks up all fifteen child views by id in a fixed order and builds the binding only when every
 * one is found. The first missing view ends the lookup with a NullPointerException naming its id.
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
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivittyAccountManagementBinding implements ViewBinding {
  /**
   * The layout's root stays private and is exposed only through getRoot; bind fills it by casting
   * the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarIv;

  @NonNull
  public final TextView nickTv;

  @NonNull
  public final LineControllerView samAcceptOrdersSetting;

  @NonNull
  public final LineControllerView samBindPhone;

  @NonNull
  public final LineControllerView samBindQq;

  @NonNull
  public final LineControllerView samBindWx;

  @NonNull
  public final LineControllerView samBlacklist;

  @NonNull
  public final LineControllerView samChangePwd;

  @NonNull
  public final LineControllerView samDeleteAccount;

  @NonNull
  public final LineControllerView samOnlineState;

  @NonNull
  public final LineControllerView samPlaymateCertification;

  @NonNull
  public final LineControllerView samRealName;

  @NonNull
  public final LineControllerView samTeenager;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView useridTv;

  /**
   * The constructor is private so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private ActivittyAccountManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarIv, @NonNull TextView nickTv,
      @NonNull LineControllerView samAcceptOrdersSetting, @NonNull LineControllerView samBindPhone,
      @NonNull LineControllerView samBindQq, @NonNull LineControllerView samBindWx,
      @NonNull LineControllerView samBlacklist, @NonNull LineControllerView samChangePwd,
      @NonNull LineControllerView samDeleteAccount, @NonNull LineControllerView samOnlineState,
      @NonNull LineControllerView samPlaymateCertification,
      @NonNull LineControllerView samRealName, @NonNull LineControllerView samTeenager,
      @NonNull CustomTitleBar titleBar, @NonNull TextView useridTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nickTv = nickTv;
    this.samAcceptOrdersSetting = samAcceptOrdersSetting;
    this.samBindPhone = samBindPhone;
    this.samBindQq = samBindQq;
    this.samBindWx = samBindWx;
    this.samBlacklist = samBlacklist;
    this.samChangePwd = samChangePwd;
    this.samDeleteAccount = samDeleteAccount;
    this.samOnlineState = samOnlineState;
    this.samPlaymateCertification = samPlaymateCertification;
    this.samRealName = samRealName;
    this.samTeenager = samTeenager;
    this.titleBar = titleBar;
    this.useridTv = useridTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivittyAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivittyAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would make inflate return the
    // parent rather than the layout root that bind needs. When attachToParent is true, parent must
    // be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.activitty_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout assumes the passed view is this layout's root. A view of another
   * type fails with ClassCastException, but only after all the id lookups succeed.
   */
  @NonNull
  public static ActivittyAccountManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both nick_tv and userid_tv are absent, nick_tv is named, because it is checked
      // first.
      id = R.id.avatar_iv;
      RoundCornerImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.sam_accept_orders_setting;
      LineControllerView samAcceptOrdersSetting = ViewBindings.findChildViewById(rootView, id);
      if (samAcceptOrdersSetting == null) {
        break missingId;
      }

      id = R.id.sam_bind_phone;
      LineControllerView samBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (samBindPhone == null) {
        break missingId;
      }

      id = R.id.sam_bind_qq;
      LineControllerView samBindQq = ViewBindings.findChildViewById(rootView, id);
      if (samBindQq == null) {
        break missingId;
      }

      id = R.id.sam_bind_wx;
      LineControllerView samBindWx = ViewBindings.findChildViewById(rootView, id);
      if (samBindWx == null) {
        break missingId;
      }

      id = R.id.sam_blacklist;
      LineControllerView samBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (samBlacklist == null) {
        break missingId;
      }

      id = R.id.sam_change_pwd;
      LineControllerView samChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (samChangePwd == null) {
        break missingId;
      }

      id = R.id.sam_delete_account;
      LineControllerView samDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (samDeleteAccount == null) {
        break missingId;
      }

      id = R.id.sam_online_state;
      LineControllerView samOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (samOnlineState == null) {
        break missingId;
      }

      id = R.id.sam_playmate_certification;
      LineControllerView samPlaymateCertification = ViewBindings.findChildViewById(rootView, id);
      if (samPlaymateCertification == null) {
        break missingId;
      }

      id = R.id.sam_real_name;
      LineControllerView samRealName = ViewBindings.findChildViewById(rootView, id);
      if (samRealName == null) {
        break missingId;
      }

      id = R.id.sam_teenager;
      LineControllerView samTeenager = ViewBindings.findChildViewById(rootView, id);
      if (samTeenager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.userid_tv;
      TextView useridTv = ViewBindings.findChildViewById(rootView, id);
      if (useridTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so none of the arguments is null.
      return new ActivittyAccountManagementBinding((ConstraintLayout) rootView, avatarIv, nickTv,
          samAcceptOrdersSetting, samBindPhone, samBindQq, samBindWx, samBlacklist, samChangePwd,
          samDeleteAccount, samOnlineState, samPlaymateCertification, samRealName, samTeenager,
          titleBar, useridTv);
    }
    // Converts the numeric id into its full resource name, so the failure names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
