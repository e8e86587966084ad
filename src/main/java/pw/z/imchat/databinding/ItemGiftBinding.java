/*
 * Holds typed references to the six child views of the item_gift layout under a ConstraintLayout
 * root. Both inflate overloads create the tree and hand it to bind. bind looks up each child by id
 * and builds the holder only if all six are found; otherwise it throws, naming the first id that
 * was missing.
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

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftItemCl;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final AppCompatTextView giftPrice;

  @NonNull
  public final FrameLayout giftPriceNumberFl;

  private ItemGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giftIcon,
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
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for that
    // parent while still returning the inflated root. The root is added below only when
    // attachToParent is true.
    View root = inflater.inflate(Resources2.Layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if gift_name is absent, the gift_icon and gift_item_cl lookups succeed, id stays at
    // gift_name and that name goes into the message, while the last three lookups never run.
    int id;
    missingId: {
      id = Resources2.Id.gift_icon;
      // findChildViewById searches the root's children and their subtrees, not the root itself. A
      // view with this id that is not an ImageView makes the assignment throw ClassCastException.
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

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemGiftBinding((ConstraintLayout) rootView, giftIcon, giftItemCl, giftName,
          giftNumber, giftPrice, giftPriceNumberFl);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
