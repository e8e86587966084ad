/*
 * Binds one row of the selection popup: a ConstraintLayout root with a selection image and a value
 * text. inflate optionally attaches the new row to a parent and then calls bind. bind looks up
 * sel_iv, then value_tv, and throws naming the first that is absent, so a returned instance always
 * holds both views.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemSelectionPopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selIv;

  @NonNull
  public final TextView valueTv;

  private ItemSelectionPopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selIv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.selIv = selIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent, so no parent layout params are applied and the caller adds it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_selection_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionPopItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id follows the current lookup so the throw after the block can name it.
      id = R.id.sel_iv;
      ImageView selIv = ViewBindings.findChildViewById(rootView, id);
      if (selIv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSelectionPopItemBinding((ConstraintLayout) rootView, selIv, valueTv);
    }
    // Example: a layout holding sel_iv but not value_tv passes the first check and the message
    // names value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
