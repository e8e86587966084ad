/*
 * Binds the views of the activity_quick_order_distribute layout to typed final fields so callers
 * reach them without repeated lookups. Callers get an instance from either inflate overload, or
 * from bind on a view that is already inflated. Both inflate overloads end in bind, which is the
 * only caller of the private constructor. bind resolves each required id in a fixed order and
 * either returns a binding with every field set or throws, so no field of a returned instance is
 * null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.imchat.Resources2;

/**
 * Instances do not change after construction: every field is final and is set once, from values
 * bind has already checked.
 */
public final class ActivityQuickOrderDistributeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as parentLayout, because bind casts
   * the root for both.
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

  /**
   * Typed as ConstraintLayout, so the view with id fl_list must be a ConstraintLayout or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flList;

  @NonNull
  public final FrameLayout flPopList;

  @NonNull
  public final FrameLayout flRemark;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final ConstraintLayout layoutPopup;

  /**
   * Not looked up by id: this is the root view itself, so it is always the same object that
   * getRoot() returns.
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
  public final CustomTitleBar titleBar;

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
   * Private so that instances come only from bind, which has checked that each argument was found;
   * the constructor only stores the references.
   */
  private ActivityQuickOrderDistributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRemark, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flCompensationInfo, @NonNull FrameLayout flEstPrice,
      @NonNull ConstraintLayout flList, @NonNull FrameLayout flPopList,
      @NonNull FrameLayout flRemark, @NonNull ImageView ivArrowUp,
      @NonNull ConstraintLayout layoutOrder, @NonNull ConstraintLayout layoutPopup,
      @NonNull ConstraintLayout parentLayout, @NonNull RecyclerView rvGrid,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvListFilter,
      @NonNull RecyclerView rvListFilterCustom, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvAllGame, @NonNull TextView tvCompensationInfo,
      @NonNull TextView tvConfirm, @NonNull TextView tvCountAll, @NonNull TextView tvCountInput,
      @NonNull TextView tvCountLine, @NonNull TextView tvEstPrice, @NonNull TextView tvEstPriceUnit,
      @NonNull TextView tvGame, @NonNull TextView tvShopSkuPriceId) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.flBottom = flBottom;
    this.flCompensationInfo = flCompensationInfo;
    this.flEstPrice = flEstPrice;
    this.flList = flList;
    this.flPopList = flPopList;
    this.flRemark = flRemark;
    this.ivArrowUp = ivArrowUp;
    this.layoutOrder = layoutOrder;
    this.layoutPopup = layoutPopup;
    this.parentLayout = parentLayout;
    this.rvGrid = rvGrid;
    this.rvList = rvList;
    this.rvListFilter = rvListFilter;
    this.rvListFilterCustom = rvListFilterCustom;
    this.titleBar = titleBar;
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
    return rootView;
  }

  @NonNull
  public static ActivityQuickOrderDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickOrderDistributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so that inflate returns the
    // layout's own root rather than the parent; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(Resources2.Layout.activity_quick_order_distribute, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; this path needs a non-null parent.
      parent.addView(root);
    }
    // When a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQuickOrderDistributeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, which
    // skips the return and reaches the throw below. Lookups run in declaration order, so if both
    // et_remark and tv_game are missing, the error names et_remark.
    missingId: {
      id = Resources2.Id.et_remark;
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
      ConstraintLayout flList = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than searched for, and id is not updated here, so a root that is
      // not a ConstraintLayout throws ClassCastException instead of the missing-view error.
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

      id = Resources2.Id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field.
      return new ActivityQuickOrderDistributeBinding((ConstraintLayout) rootView, etRemark,
          flBottom, flCompensationInfo, flEstPrice, flList, flPopList, flRemark, ivArrowUp,
          layoutOrder, layoutPopup, parentLayout, rvGrid, rvList, rvListFilter, rvListFilterCustom,
          titleBar, tvAllGame, tvCompensationInfo, tvConfirm, tvCountAll, tvCountInput, tvCountLine,
          tvEstPrice, tvEstPriceUnit, tvGame, tvShopSkuPriceId);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; this runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
