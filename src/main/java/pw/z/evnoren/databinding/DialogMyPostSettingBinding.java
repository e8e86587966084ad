/*
 * Gives typed access to the views of a dialog layout whose root is a FrameLayout, holding five
 * LinearLayout containers and a TextView. inflate creates the layout and forwards its root to
 * bind. bind must find all six children by id before it returns an instance. The first child that
 * is missing ends binding with a NullPointerException that names that id.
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

public final class DialogMyPostSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvTop;

  private DialogMyPostSettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llTop, @NonNull LinearLayout parentDialog, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.llComment = llComment;
    this.llDelete = llDelete;
    this.llPermission = llPermission;
    this.llTop = llTop;
    this.parentDialog = parentDialog;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyPostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyPostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching waits for the check below,
    // so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_my_post_setting, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyPostSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first; the first null result breaks out with that id kept for the
    // error message, so later views are never searched.
    missingId: {
      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake-case ids above, so it must match the layout's id
      // exactly as written.
      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout makes this cast throw ClassCastException.
      return new DialogMyPostSettingBinding((FrameLayout) rootView, llComment, llDelete,
          llPermission, llTop, parentDialog, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
