/*
 * Gives typed access to the commonText label, the editBtn text view and the line view inside the
 * dt_item_common_use_edit layout. Callers either inflate it, optionally adding it to a parent, or
 * bind an existing root. Both paths end in bind, which requires all three ids and throws
 * NullPointerException naming the first one missing.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DtItemCommonUseEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonText;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final View line;

  /**
   * Reached only from bind, after every lookup succeeded, so no field is ever null.
   */
  private DtItemCommonUseEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonText, @NonNull TextView editBtn, @NonNull View line) {
    this.rootView = rootView;
    this.commonText = commonText;
    this.editBtn = editBtn;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtItemCommonUseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtItemCommonUseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means inflate returns the layout's own root, so bind
    // receives the ConstraintLayout and not the parent.
    View root = inflater.inflate(Resources2.Layout.dt_item_common_use_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtItemCommonUseEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order is common_text, edit_btn, line. For a layout lacking only line, the first two
      // lookups succeed, id is then set to line, and the exception names that resource.
      id = Resources2.Id.common_text;
      TextView commonText = ViewBindings.findChildViewById(rootView, id);
      if (commonText == null) {
        break missingId;
      }

      id = Resources2.Id.edit_btn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = Resources2.Id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new DtItemCommonUseEditBinding((ConstraintLayout) rootView, commonText, editBtn, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
