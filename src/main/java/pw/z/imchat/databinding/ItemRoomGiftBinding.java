/*
 * Binds the item_room_gift layout, a ConstraintLayout root holding an icon, an inner
 * ConstraintLayout, name, number and price texts, and a FrameLayout. The inflate overloads create
 * the tree and defer to bind. bind resolves all six views by id in field order, then builds the
 * holder. If any view is absent, nothing is built and the exception names the first id not found.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemRoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  /**
   * A second ConstraintLayout found by id below the root; it is a separate object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout giftItemCl;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  /**
   * Must be an AppCompatTextView, while giftName and giftNumber accept any TextView.
   */
  @NonNull
  public final AppCompatTextView giftPrice;

  /**
   * A FrameLayout found under gift_price_number_fl; bind fails if the view there is not a
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout giftPriceNumberFl;

  private ItemRoomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftIcon,
      @NonNull ConstraintLayout giftItemCl, @NonNull TextView giftName,
      @NonNull TextView giftNumber, @NonNull AppCompatTextView giftPrice,
      @NonNull FrameLayout giftPriceNumberFl) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.giftItemCl = giftItemCl;
    this.giftName = giftName;
    this.giftNumber = giftNumber;
    this.giftPrice = giftPrice;
    this.giftPriceNumberFl = giftPriceNumberFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the conditional addView, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(Resources2.Layout.item_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Six lookups run in order from gift_icon to gift_price_number_fl. For example, if gift_number
    // is missing, the break comes at the fourth step, gift_price and gift_price_number_fl are
    // never searched, and the message names gift_number.
    missingId: {
      id = Resources2.Id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = Resources2.Id.gift_item_cl;
      ConstraintLayout giftItemCl = ViewBindings.findChildViewById(rootView, id);
      if (giftItemCl == null) {
        break missingId;
      }

      id = Resources2.Id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = Resources2.Id.gift_number;
      TextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = Resources2.Id.gift_price;
      AppCompatTextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = Resources2.Id.gift_price_number_fl;
      FrameLayout giftPriceNumberFl = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceNumberFl == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must also be a ConstraintLayout or the
      // cast throws.
      return new ItemRoomGiftBinding((ConstraintLayout) rootView, giftIcon, giftItemCl, giftName,
          giftNumber, giftPrice, giftPriceNumberFl);
    }
    // Resolves the id of the first missing view to its resource name before building the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
