/*
 * Holds typed references to the eleven child views of the activity_delete_account layout. Two of
 * those children, deleteAccountConfirmCl and headCl, are ConstraintLayouts themselves. inflate
 * creates the layout and passes its root to bind. bind looks up each id in order, constructs the
 * binding only when all are present, and otherwise throws NullPointerException with the missing
 * id's resource name.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreeAgreementLl;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView deleteAccountConfirm;

  /**
   * Nested ConstraintLayouts are still looked up from the root. The root view itself is held
   * separately in rootView and is not one of the looked-up children.
   */
  @NonNull
  public final ConstraintLayout deleteAccountConfirmCl;

  @NonNull
  public final TextView deleteAccountTipTitle;

  @NonNull
  public final ConstraintLayout headCl;

  @NonNull
  public final TextView nickTv;

  /**
   * Held as a CheckBox, so the view with service_checkbox must be a CheckBox or a subclass of it,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox serviceCheckbox;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView useridTv;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreeAgreementLl, @NonNull ImageView avatarIv,
      @NonNull TextView deleteAccountConfirm,
      @NonNull ConstraintLayout deleteAccountConfirmCl, @NonNull TextView deleteAccountTipTitle,
      @NonNull ConstraintLayout headCl, @NonNull TextView nickTv,
      @NonNull CheckBox serviceCheckbox, @NonNull TextView serviceTv,
      @NonNull CustomTitleBar titleBar, @NonNull TextView useridTv) {
    this.rootView = rootView;
    this.agreeAgreementLl = agreeAgreementLl;
    this.avatarIv = avatarIv;
    this.deleteAccountConfirm = deleteAccountConfirm;
    this.deleteAccountConfirmCl = deleteAccountConfirmCl;
    this.deleteAccountTipTitle = deleteAccountTipTitle;
    this.headCl = headCl;
    this.nickTv = nickTv;
    this.serviceCheckbox = serviceCheckbox;
    this.serviceTv = serviceTv;
    this.titleBar = titleBar;
    this.useridTv = useridTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so the inflated root, not the parent,
    // is what reaches bind.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Lookups follow field order. If agree_agreement_ll is absent, the method throws at once and
    // never reaches avatar_iv or the ids after it.
    missingId: {
      id = R.id.agree_agreement_ll;
      LinearLayout agreeAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreeAgreementLl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.delete_account_confirm;
      TextView deleteAccountConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirm == null) {
        break missingId;
      }

      id = R.id.delete_account_confirm_cl;
      ConstraintLayout deleteAccountConfirmCl = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountConfirmCl == null) {
        break missingId;
      }

      id = R.id.delete_account_tip_title;
      TextView deleteAccountTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTipTitle == null) {
        break missingId;
      }

      id = R.id.head_cl;
      ConstraintLayout headCl = ViewBindings.findChildViewById(rootView, id);
      if (headCl == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      TextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.service_checkbox;
      CheckBox serviceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckbox == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // This layout uses the id title_bar, not titleBar, so the two layouts' title bars are
      // separate resources.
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

      // Runs only after all eleven lookups succeed; the cast requires a ConstraintLayout root.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, agreeAgreementLl,
          avatarIv, deleteAccountConfirm, deleteAccountConfirmCl, deleteAccountTipTitle, headCl,
          nickTv, serviceCheckbox, serviceTv, titleBar, useridTv);
    }
    // Builds the message from the full resource name of the first missing id, and no partial
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
