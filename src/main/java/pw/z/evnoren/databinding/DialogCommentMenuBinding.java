/*
 * Binds the dialog_comment_menu layout: a FrameLayout root, one LinearLayout and five TextViews,
 * each found by id. Both inflate overloads pass the inflated root to bind, which checks six
 * children in alphabetical id order and only then calls the private constructor. When a child is
 * absent, bind stops at it and throws a NullPointerException containing its resource name, so
 * later ids are not examined. Each call yields a new binding holding final references to the views
 * it found.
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

public final class DialogCommentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReport;

  /**
   * Called only from bind with six views already confirmed non-null.
   */
  private DialogCommentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCancel, @NonNull TextView tvCopy,
      @NonNull TextView tvDelete, @NonNull TextView tvReply, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Hands back the view passed to bind, already typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's root and not the parent; the
    // optional addView below does the attaching, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.dialog_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      // Every lookup searches below rootView; a matching id elsewhere in the window is not found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, as this cast requires; otherwise ClassCastException is
      // thrown even though all children were found.
      return new DialogCommentMenuBinding((FrameLayout) rootView, parentDialog, tvCancel, tvCopy,
          tvDelete, tvReply, tvReport);
    }
    // Reached only after a break, so id names the first missing child; e.g. if tv_delete and
    // tv_reply are both absent, only tv_delete appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
