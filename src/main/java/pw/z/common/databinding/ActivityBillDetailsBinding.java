/*
 * Holds typed references to the bill-details layout's views so callers do not look them up by
 * hand. The inflate methods inflate the layout without attaching it, add the root to the parent
 * when asked, and then hand the root to bind. bind looks up each required child by id in a fixed
 * order and builds the holder only when all six are found. The first id that is not found stops
 * the search and is reported by its resource name in a NullPointerException.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.common.AppResources;

public final class ActivityBillDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTabAll;

  @NonNull
  public final TextView tvTabExpense;

  @NonNull
  public final TextView tvTabIncome;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBillDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTab,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvTabAll, @NonNull TextView tvTabExpense,
      @NonNull TextView tvTabIncome, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.titleBar = titleBar;
    this.tvTabAll = tvTabAll;
    this.tvTabExpense = tvTabExpense;
    this.tvTabIncome = tvTabIncome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent layout params are applied and the view is left
   * detached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind expects. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(AppResources.LayoutIds.activity_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the error path, and only a full pass reaches
    // the return.
    missingId: {
      id = AppResources.ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = AppResources.ViewIds.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_tab_all;
      TextView tvTabAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTabAll == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_tab_expense;
      TextView tvTabExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTabExpense == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_tab_income;
      TextView tvTabIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabIncome == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBillDetailsBinding((ConstraintLayout) rootView, llTab, titleBar, tvTabAll,
          tvTabExpense, tvTabIncome, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
