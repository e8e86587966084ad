/*
 * Gives typed, final access to every required view of the dialog_order_distribute layout, so
 * callers use fields instead of repeated ID lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they already
 * inflated. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. As a result, a constructed instance
 * never holds a null view. The only state is the set of view references, assigned once in the
 * private constructor.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

/**
 * Implements ViewBinding so generic code can reach the inflated layout through getRoot. All view
 * fields are public and final, so they cannot be reassigned after bind builds the instance.
 */
public final class DialogOrderDistributeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same object here and in
   * parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flCompensationInfo;

  @NonNull
  public final FrameLayout flEstPrice;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final FrameLayout flPopList;

  @NonNull
  public final FrameLayout flRemark;

  /**
   * Held like the other views, although a Guideline only anchors constraints and draws nothing.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopPopup;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final ConstraintLayout layoutPopup;

  @NonNull
  public final NestedScrollView parentDialog;

  /**
   * Not found by ID: bind fills it with the root view itself, so this field and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvListFilter;

  @NonNull
  public final RecyclerView rvListFilterCustom;

  @NonNull
  public final TextView tvAllGame;

  @NonNull
  public final TextView tvCompensationInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountInput;

  @NonNull
  public final TextView tvCountLine;

  @NonNull
  public final TextView tvEstPrice;

  @NonNull
  public final TextView tvEstPriceUnit;

  @NonNull
  public final TextView tvGame;

  @NonNull
  public final TextView tvShopSkuPriceId;

  /**
   * Private, so bind is the only way to create an instance. It stores each reference unchecked and
   * relies on bind having already rejected nulls. Argument order must match the call in bind
   * exactly, since many parameters share a type and a swapped pair would still compile.
   */
  private DialogOrderDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flCompensationInfo, @NonNull FrameLayout flEstPrice,
      @NonNull FrameLayout flList, @NonNull FrameLayout flPopList, @NonNull FrameLayout flRemark,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineTopPopup,
      @NonNull ImageView ivArrowUp, @NonNull ConstraintLayout layoutOrder,
      @NonNull ConstraintLayout layoutPopup, @NonNull NestedScrollView parentDialog,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView rvGrid,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvListFilter,
      @NonNull RecyclerView rvListFilterCustom, @NonNull TextView tvAllGame,
      @NonNull TextView tvCompensationInfo, @NonNull TextView tvConfirm,
      @NonNull TextView tvCountAll, @NonNull TextView tvCountInput, @NonNull TextView tvCountLine,
      @NonNull TextView tvEstPrice, @NonNull TextView tvEstPriceUnit, @NonNull TextView tvGame,
      @NonNull TextView tvShopSkuPriceId) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.flBottom = flBottom;
    this.flCompensationInfo = flCompensationInfo;
    this.flEstPrice = flEstPrice;
    this.flList = flList;
    this.flPopList = flPopList;
    this.flRemark = flRemark;
    this.guidelineTop = guidelineTop;
    this.guidelineTopPopup = guidelineTopPopup;
    this.ivArrowUp = ivArrowUp;
    this.layoutOrder = layoutOrder;
    this.layoutPopup = layoutPopup;
    this.parentDialog = parentDialog;
    this.parentLayout = parentLayout;
    this.rvGrid = rvGrid;
    this.rvList = rvList;
    this.rvListFilter = rvListFilter;
    this.rvListFilterCustom = rvListFilterCustom;
    this.tvAllGame = tvAllGame;
    this.tvCompensationInfo = tvCompensationInfo;
    this.tvConfirm = tvConfirm;
    this.tvCountAll = tvCountAll;
    this.tvCountInput = tvCountInput;
    this.tvCountLine = tvCountLine;
    this.tvEstPrice = tvEstPrice;
    this.tvEstPriceUnit = tvEstPriceUnit;
    this.tvGame = tvGame;
    this.tvShopSkuPriceId = tvShopSkuPriceId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind; when reached through inflate this is the layout's own top
    // view, never the parent passed in.
    return rootView;
  }

  @NonNull
  public static DialogOrderDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params for the root,
    // and the caller must add the root to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params from
    // parent but still return the layout's own root. Attaching is then done by hand, so bind
    // always receives the layout root. When attachToParent is true, parent must be non-null, or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(Resources2.Layout.dialog_order_distribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDistributeBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. When a lookup fails and break leaves the labeled block, it still
    // holds that failing ID, which the error message then names.
    int id;
    missingId: {
      id = Resources2.Id.et_remark;
      // findChildViewById searches the children of rootView and their subtrees, returning null
      // when no view has the ID. Each required view therefore gets a null check that ends the
      // block at once. Because checks run in this order, only the first missing ID is reported;
      // for example, if both fl_list and tv_game are absent, the message names fl_list.
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = Resources2.Id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = Resources2.Id.fl_compensation_info;
      FrameLayout flCompensationInfo = ViewBindings.findChildViewById(rootView, id);
      if (flCompensationInfo == null) {
        break missingId;
      }

      id = Resources2.Id.fl_est_price;
      FrameLayout flEstPrice = ViewBindings.findChildViewById(rootView, id);
      if (flEstPrice == null) {
        break missingId;
      }

      id = Resources2.Id.fl_list;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = Resources2.Id.fl_pop_list;
      FrameLayout flPopList = ViewBindings.findChildViewById(rootView, id);
      if (flPopList == null) {
        break missingId;
      }

      id = Resources2.Id.fl_remark;
      FrameLayout flRemark = ViewBindings.findChildViewById(rootView, id);
      if (flRemark == null) {
        break missingId;
      }

      id = Resources2.Id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = Resources2.Id.guideline_top_popup;
      Guideline guidelineTopPopup = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPopup == null) {
        break missingId;
      }

      id = Resources2.Id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = Resources2.Id.layout_order;
      ConstraintLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = Resources2.Id.layout_popup;
      ConstraintLayout layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }

      id = Resources2.Id.parent_dialog;
      NestedScrollView parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      // Taken by cast instead of lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = Resources2.Id.rv_grid;
      RecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = Resources2.Id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = Resources2.Id.rv_list_filter;
      RecyclerView rvListFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvListFilter == null) {
        break missingId;
      }

      id = Resources2.Id.rv_list_filter_custom;
      RecyclerView rvListFilterCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvListFilterCustom == null) {
        break missingId;
      }

      id = Resources2.Id.tv_all_game;
      TextView tvAllGame = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGame == null) {
        break missingId;
      }

      id = Resources2.Id.tv_compensation_info;
      TextView tvCompensationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationInfo == null) {
        break missingId;
      }

      id = Resources2.Id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = Resources2.Id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = Resources2.Id.tv_count_input;
      TextView tvCountInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInput == null) {
        break missingId;
      }

      id = Resources2.Id.tv_count_line;
      TextView tvCountLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLine == null) {
        break missingId;
      }

      id = Resources2.Id.tv_est_price;
      TextView tvEstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEstPrice == null) {
        break missingId;
      }

      id = Resources2.Id.tv_est_price_unit;
      TextView tvEstPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEstPriceUnit == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game;
      TextView tvGame = ViewBindings.findChildViewById(rootView, id);
      if (tvGame == null) {
        break missingId;
      }

      id = Resources2.Id.tv_shop_sku_price_id;
      TextView tvShopSkuPriceId = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSkuPriceId == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no field of the result is null.
      return new DialogOrderDistributeBinding((ConstraintLayout) rootView, etRemark, flBottom,
          flCompensationInfo, flEstPrice, flList, flPopList, flRemark, guidelineTop,
          guidelineTopPopup, ivArrowUp, layoutOrder, layoutPopup, parentDialog, parentLayout,
          rvGrid, rvList, rvListFilter, rvListFilterCustom, tvAllGame, tvCompensationInfo,
          tvConfirm, tvCountAll, tvCountInput, tvCountLine, tvEstPrice, tvEstPriceUnit, tvGame,
          tvShopSkuPriceId);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which layout view is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
