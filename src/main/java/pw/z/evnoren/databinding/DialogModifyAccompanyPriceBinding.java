/*
 * Binds the views of a price-editing dialog layout to typed fields, so callers can reach the input
 * box, its hint and unit labels, the title, the cancel and confirm texts and two divider views
 * without repeated lookups. Callers get an instance through inflate, which builds the layout and
 * hands the root to bind, or through bind directly on an existing view tree. bind resolves every
 * child by id before it constructs the object, so an instance exists only when all ten child views
 * were found. The fields are final and fixed at construction.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogModifyAccompanyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputPriceHint;

  @NonNull
  public final TextView tvPriceUnit1;

  @NonNull
  public final TextView tvPriceUnit2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View xpopupDivider1;

  @NonNull
  public final View xpopupDivider2;

  private DialogModifyAccompanyPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etInput, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvInputPriceHint,
      @NonNull TextView tvPriceUnit1, @NonNull TextView tvPriceUnit2, @NonNull TextView tvTitle,
      @NonNull View xpopupDivider1, @NonNull View xpopupDivider2) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputPriceHint = tvInputPriceHint;
    this.tvPriceUnit1 = tvPriceUnit1;
    this.tvPriceUnit2 = tvPriceUnit2;
    this.tvTitle = tvTitle;
    this.xpopupDivider1 = xpopupDivider1;
    this.xpopupDivider2 = xpopupDivider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyAccompanyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyAccompanyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while attaching
    // stays off here so the view is added by hand below and bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_modify_accompany_price, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyAccompanyPriceBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; for example, if et_input is
    // absent the block exits with id set to R.id.et_input, and no later ids are checked.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_input_price_hint;
      TextView tvInputPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_price_unit1;
      TextView tvPriceUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_price_unit2;
      TextView tvPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.xpopup_divider1;
      View xpopupDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider1 == null) {
        break missingId;
      }

      id = R.id.xpopup_divider2;
      View xpopupDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogModifyAccompanyPriceBinding((LinearLayout) rootView, clInput, etInput,
          tvCancel, tvConfirm, tvInputPriceHint, tvPriceUnit1, tvPriceUnit2, tvTitle,
          xpopupDivider1, xpopupDivider2);
    }
    // Reached only by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
