/*
 * Holds the views of the item_chat_playmate_head layout, such as game_icon, game_name, placeOrder,
 * price_tv and price_unit_tv, under a ConstraintLayout root. The inflate overloads build the tree,
 * optionally attach it to a parent, and pass its root to bind. bind resolves every child by id
 * before the private constructor stores them in final fields.
 */
package pw.z.imchat.databinding;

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

import pw.imchat.R;

/**
 * A view binding class for the layout item_chat_playmate_head.
 */
public final class ItemChatPlaymateHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView placeOrder;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceUnitTv;

  /**
   * Every argument must be non-null; bind reaches this constructor only after all five lookups
   * succeed.
   */
  private ItemChatPlaymateHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull TextView placeOrder,
      @NonNull TextView priceTv, @NonNull TextView priceUnitTv) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.placeOrder = placeOrder;
    this.priceTv = priceTv;
    this.priceUnitTv = priceUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPlaymateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemChatPlaymateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_playmate_head, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView, so parent
    // is optional only when the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPlaymateHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing id wins: if game_name is absent, id becomes R.id.game_name, and
      // placeOrder, price_tv and price_unit_tv are not searched.
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, R.id.game_icon);
      if (gameIcon == null) {
        id = R.id.game_icon;
        break missingId;
      }
      TextView gameName = ViewBindings.findChildViewById(rootView, R.id.game_name);
      if (gameName == null) {
        id = R.id.game_name;
        break missingId;
      }
      TextView placeOrder = ViewBindings.findChildViewById(rootView, R.id.placeOrder);
      if (placeOrder == null) {
        id = R.id.placeOrder;
        break missingId;
      }
      TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.price_tv);
      if (priceTv == null) {
        id = R.id.price_tv;
        break missingId;
      }
      TextView priceUnitTv = ViewBindings.findChildViewById(rootView, R.id.price_unit_tv);
      if (priceUnitTv == null) {
        id = R.id.price_unit_tv;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; it happens after the lookups, so a
      // missing child is reported before a wrong root type would be.
      return new ItemChatPlaymateHeadBinding((ConstraintLayout) rootView, gameIcon, gameName,
          placeOrder, priceTv, priceUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
