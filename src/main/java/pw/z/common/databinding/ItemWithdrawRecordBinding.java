/*
 * Gives typed access to the item_withdraw_record layout: one LinearLayout and four TextViews under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds each
 * view by id in a fixed order and wraps them in an immutable holder. A missing view stops the
 * lookups at once and raises an exception naming it, so the holder is never created with a null
 * field.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.common.AppResources;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusinessDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked for
   * null.
   */
  private ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull TextView tvAmount,
      @NonNull TextView tvBusinessDesc, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvAmount = tvAmount;
    this.tvBusinessDesc = tvBusinessDesc;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout parameters for
    // that parent without adding the root; the root is added below only when asked, and that path
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run ll_status, tv_amount, tv_business_desc, tv_status, tv_time, and a null result
    // breaks out with id still set; if both tv_status and tv_time are missing, only tv_status is
    // named because the lookups stop at the first failure.
    missingId: {
      id = AppResources.ViewIds.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_business_desc;
      TextView tvBusinessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessDesc == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, llStatus, tvAmount,
          tvBusinessDesc, tvStatus, tvTime);
    }
    // getResourceName turns the numeric id into its resource name, and throws if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
