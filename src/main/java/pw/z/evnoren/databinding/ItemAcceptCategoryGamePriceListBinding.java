/*
 * Binds one row layout, R.layout.item_accept_category_game_price_list, whose six views found by id
 * are a LinearLayout, a TextView and four AppCompatTextViews. Either inflate overload builds the
 * row and passes it to bind. bind checks the six ids in order and throws a NullPointerException
 * naming the first one it can't find. Otherwise the private constructor keeps the ConstraintLayout
 * root and the six views in final fields.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemAcceptCategoryGamePriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemPrice;

  @NonNull
  public final TextView tvAcceptInputPrice;

  /**
   * This and the next three fields are typed as AppCompatTextView, so the view found under each id
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemPriceUnit;

  @NonNull
  public final AppCompatTextView tvItemPriceUnit2;

  @NonNull
  public final AppCompatTextView tvItemShowName;

  private ItemAcceptCategoryGamePriceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemPrice, @NonNull TextView tvAcceptInputPrice,
      @NonNull AppCompatTextView tvItemPrice, @NonNull AppCompatTextView tvItemPriceUnit,
      @NonNull AppCompatTextView tvItemPriceUnit2, @NonNull AppCompatTextView tvItemShowName) {
    this.rootView = rootView;
    this.llItemPrice = llItemPrice;
    this.tvAcceptInputPrice = tvAcceptInputPrice;
    this.tvItemPrice = tvItemPrice;
    this.tvItemPriceUnit = tvItemPriceUnit;
    this.tvItemPriceUnit2 = tvItemPriceUnit2;
    this.tvItemShowName = tvItemShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptCategoryGamePriceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a row without a parent. Passing the parent with false to the three-argument form
    // instead gives the row layout params from that parent, which this form cannot do.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcceptCategoryGamePriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false so that root stays the row's own root for bind. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accept_category_game_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcceptCategoryGamePriceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Six lookups in field order. If a row layout lacks tv_item_price_unit2, id holds that value
    // when the break runs, and tv_item_show_name is never looked up.
    missingId: {
      id = R.id.ll_item_price;
      LinearLayout llItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (llItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_accept_input_price;
      TextView tvAcceptInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptInputPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_price;
      AppCompatTextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_price_unit;
      AppCompatTextView tvItemPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_item_price_unit2;
      AppCompatTextView tvItemPriceUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPriceUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_item_show_name;
      AppCompatTextView tvItemShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShowName == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; a root of another class throws
      // ClassCastException here even after all six lookups have succeeded.
      return new ItemAcceptCategoryGamePriceListBinding((ConstraintLayout) rootView, llItemPrice,
          tvAcceptInputPrice, tvItemPrice, tvItemPriceUnit, tvItemPriceUnit2, tvItemShowName);
    }
    // Reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
