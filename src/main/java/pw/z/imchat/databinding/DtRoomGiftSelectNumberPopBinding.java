/*
 * Binds a popup layout to a typed holder: inflate builds the view tree from
 * R.layout.dt_room_gift_select_number_pop, then bind looks up three plain View children and four
 * TextView children by id and passes them, with the root, to the private constructor. A binding
 * therefore exists only when all seven children were found. Its fields are final, so callers read
 * them directly without null checks.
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

import pw.imchat.R;

public final class DtRoomGiftSelectNumberPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView number1;

  @NonNull
  public final TextView number10;

  @NonNull
  public final TextView number66;

  @NonNull
  public final TextView numberCustom;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private DtRoomGiftSelectNumberPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView number1,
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
  public static DtRoomGiftSelectNumberPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtRoomGiftSelectNumberPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind and its ConstraintLayout cast expect. Attaching is done by hand
    // below, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dt_room_gift_select_number_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtRoomGiftSelectNumberPopBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    missingId: {
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.number_1;
      TextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_10;
      TextView number10 = ViewBindings.findChildViewById(rootView, id);
      if (number10 == null) {
        break missingId;
      }

      id = R.id.number_66;
      TextView number66 = ViewBindings.findChildViewById(rootView, id);
      if (number66 == null) {
        break missingId;
      }

      id = R.id.number_custom;
      TextView numberCustom = ViewBindings.findChildViewById(rootView, id);
      if (numberCustom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after every child lookup has succeeded.
      return new DtRoomGiftSelectNumberPopBinding((ConstraintLayout) rootView, line1, line2, line3,
          number1, number10, number66, numberCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
