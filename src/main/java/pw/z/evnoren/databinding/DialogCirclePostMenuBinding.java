/*
 * Binds the dialog_circle_post_menu layout: a FrameLayout root holding a LinearLayout and three
 * TextViews, all resolved by id. Either inflate overload inflates the layout and hands its root to
 * bind, which looks each child up in a fixed order and builds the binding only when all are found.
 * A missing view stops the lookup at once and turns into a NullPointerException carrying that
 * view's resource name. Nothing is cached between calls; each inflate or bind produces a separate
 * instance.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogCirclePostMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotSee;

  @NonNull
  public final TextView tvReport;

  /**
   * Reachable only from bind, which guarantees none of these arguments is null.
   */
  private DialogCirclePostMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCancel, @NonNull TextView tvNotSee,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCancel = tvCancel;
    this.tvNotSee = tvNotSee;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCirclePostMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent, so nothing is attached and no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCirclePostMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; addView then attaches it
    // manually when asked, keeping bind's input the same in both cases.
    View root = inflater.inflate(R.layout.dialog_circle_post_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCirclePostMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_see;
      TextView tvNotSee = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSee == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, matching getRoot's return type; otherwise this cast throws
      // ClassCastException.
      return new DialogCirclePostMenuBinding((FrameLayout) rootView, parentDialog, tvCancel,
          tvNotSee, tvReport);
    }
    // Only reached by a break, with id still set to the failed lookup; e.g. if tv_not_see is
    // absent, parent_dialog and tv_cancel were found and tv_report is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
