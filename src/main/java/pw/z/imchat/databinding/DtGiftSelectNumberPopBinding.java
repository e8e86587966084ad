/*
 * Binds the number selection pop-up layout. Inflate creates the tree, and bind looks up seven
 * required children under a ConstraintLayout root: three plain views and four text views. A
 * missing id stops binding with a NullPointerException naming it.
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

public final class DtGiftSelectNumberPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * line1 to line3 are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * The four TextView fields must each be TextView or a subclass under their ids, or bind throws
   * ClassCastException at the assignment.
   */
  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number10;

  @NonNull
  public final TextView number66;

  @NonNull
  public final TextView numberCustom;

  /**
   * Stores the references as given; only bind calls it, after all seven lookups returned non-null.
   */
  private DtGiftSelectNumberPopBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView number1,
      @NonNull TextView number10, @NonNull TextView number66, @NonNull TextView numberCustom) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.number1 = number1;
    this.number10 = number10;
    this.number66 = number66;
    this.numberCustom = numberCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtGiftSelectNumberPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtGiftSelectNumberPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the layout's own root reaches bind; attaching, when
    // requested, is done by addView below.
    View root = inflater.inflate(Resources2.Layout.dt_gift_select_number_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtGiftSelectNumberPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The three line views are checked before the number views, so if line_2 and number_1 are
      // both absent, line_2 is the one reported.
      id = Resources2.Id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = Resources2.Id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = Resources2.Id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = Resources2.Id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = Resources2.Id.number_10;
      TextView number10 = ViewBindings.findChildViewById(rootView, id);
      if (number10 == null) {
        break missingId;
      }

      id = Resources2.Id.number_66;
      TextView number66 = ViewBindings.findChildViewById(rootView, id);
      if (number66 == null) {
        break missingId;
      }

      // number_custom is checked last, so its name appears in an error only when the other six
      // were all found.
      id = Resources2.Id.number_custom;
      TextView numberCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberCustom == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root cast is unchecked and throws
      // ClassCastException for a root of another type.
      return new DtGiftSelectNumberPopBinding((ConstraintLayout) rootView, line1, line2, line3,
          number1, number10, number66, numberCustom);
    }
    // Turns the int id left by the failing step into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
