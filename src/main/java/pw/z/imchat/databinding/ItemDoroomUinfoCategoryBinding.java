/*
 * Binds a game category card: a ConstraintLayout root containing a background ImageView, a nested
 * ConstraintLayout card container, an icon ImageView and name and price TextViews, all required.
 * The inflate overloads inflate the layout and defer to bind. bind resolves the five children in
 * declaration order and builds the binding only when all are present.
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

import pw.imchat.Resources2;

public final class ItemDoroomUinfoCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameCardBg;

  /**
   * A nested container distinct from the root, found by ID like the other children rather than
   * taken from rootView.
   */
  @NonNull
  public final ConstraintLayout gameCardCl;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gamePrice;

  private ItemDoroomUinfoCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameCardBg, @NonNull ConstraintLayout gameCardCl,
      @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull TextView gamePrice) {
    this.rootView = rootView;
    this.gameCardBg = gameCardBg;
    this.gameCardCl = gameCardCl;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gamePrice = gamePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoroomUinfoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoroomUinfoCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_doroom_uinfo_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoroomUinfoCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable; the first missing view ends the search. For example,
    // with game_card_bg and game_card_cl present but game_icon absent, id is game_icon when
    // control leaves the block.
    missingId: {
      id = Resources2.Id.game_card_bg;
      ImageView gameCardBg = ViewBindings.findChildViewById(rootView, id);
      if (gameCardBg == null) {
        break missingId;
      }

      id = Resources2.Id.game_card_cl;
      // The lookup is generic over the target type, so if the view with this ID is not a
      // ConstraintLayout, the assignment throws ClassCastException rather than breaking to the
      // missing-ID path.
      ConstraintLayout gameCardCl = ViewBindings.findChildViewById(rootView, id);
      if (gameCardCl == null) {
        break missingId;
      }

      id = Resources2.Id.game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = Resources2.Id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = Resources2.Id.game_price;
      TextView gamePrice = ViewBindings.findChildViewById(rootView, id);
      if (gamePrice == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point.
      return new ItemDoroomUinfoCategoryBinding((ConstraintLayout) rootView, gameCardBg, gameCardCl,
          gameIcon, gameName, gamePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
