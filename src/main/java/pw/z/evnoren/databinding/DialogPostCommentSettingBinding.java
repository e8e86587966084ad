/*
 * Binds a dialog layout whose FrameLayout root holds a LinearLayout container and a RecyclerView,
 * and exposes both as typed fields. inflate creates the layout and forwards the root to bind,
 * which finds each child by id and throws a NullPointerException naming the first id not found.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogPostCommentSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final RecyclerView rvList;

  private DialogPostCommentSettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCommentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCommentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params for that parent
    // and keeps it detached until the check below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_post_comment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCommentSettingBinding bind(@NonNull View rootView) {
    int id;
    // If parent_dialog is missing, rv_list is never searched and the message reports
    // parent_dialog.
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new DialogPostCommentSettingBinding((FrameLayout) rootView, parentDialog, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
