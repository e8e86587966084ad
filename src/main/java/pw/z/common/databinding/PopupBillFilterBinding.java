/*
 * Gives typed access to the popup_bill_filter layout: two LinearLayouts and seven TextViews under
 * a ConstraintLayout root. inflate builds the tree and passes its root to bind, which finds the
 * nine views by id one after another and keeps them with the root in an immutable holder. The
 * first view that cannot be found ends binding with an exception naming its resource, so a holder
 * exists only when every field is non-null. Callers create it through inflate or bind and then
 * read the public fields.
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

public final class PopupBillFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCustomTime;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final TextView tv1month;

  @NonNull
  public final TextView tv3month;

  @NonNull
  public final TextView tv6month;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so bind is the only caller, and it reaches this only after all nine lookups return
   * non-null views.
   */
  private PopupBillFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCustomTime, @NonNull LinearLayout llQuickTime,
      @NonNull TextView tv1month, @NonNull TextView tv3month, @NonNull TextView tv6month,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.llCustomTime = llCustomTime;
    this.llQuickTime = llQuickTime;
    this.tv1month = tv1month;
    this.tv3month = tv3month;
    this.tv6month = tv6month;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBillFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes are not applied until
    // something adds it to a parent; the inflated root is then checked by bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBillFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when not attaching; with attachToParent true the
    // root is then added with addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.popup_bill_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBillFilterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out with id still holding that lookup's id, so the message names the
    // first missing view in this order: ll_custom_time, ll_quick_time, tv_1month, tv_3month,
    // tv_6month, tv_cancel, tv_confirm, tv_end_time, tv_start_time. If tv_cancel and tv_end_time
    // are both absent, the lookups stop at tv_cancel and only it is reported.
    missingId: {
      id = AppResources.ViewIds.ll_custom_time;
      LinearLayout llCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_1month;
      TextView tv1month = ViewBindings.findChildViewById(rootView, id);
      if (tv1month == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_3month;
      TextView tv3month = ViewBindings.findChildViewById(rootView, id);
      if (tv3month == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_6month;
      TextView tv6month = ViewBindings.findChildViewById(rootView, id);
      if (tv6month == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PopupBillFilterBinding((ConstraintLayout) rootView, llCustomTime, llQuickTime,
          tv1month, tv3month, tv6month, tvCancel, tvConfirm, tvEndTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and throws if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
