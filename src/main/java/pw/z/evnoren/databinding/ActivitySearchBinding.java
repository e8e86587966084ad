/*
 * Gives typed, non-null references to the views of the activity_search layout, so callers use
 * fields instead of repeated id lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up fifteen child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any id is absent, bind throws rather
 * than returning a partly filled binding, so an existing instance always has every field set.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import pw.z.evnoren.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView historyClear;

  @NonNull
  public final FlexboxLayout historyLabels;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView ivInputClear;

  @NonNull
  public final RelativeLayout searchBg;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final ConstraintLayout searchEmptyLl;

  @NonNull
  public final ConstraintLayout searchHistoryLl;

  @NonNull
  public final LinearLayout searchResultLl;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchViewPager;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor itself only stores the references it is given.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyIv,
      @NonNull TextView emptyTv, @NonNull ImageView historyClear,
      @NonNull FlexboxLayout historyLabels, @NonNull TextView historyTitle,
      @NonNull ImageView ivInputClear, @NonNull RelativeLayout searchBg,
      @NonNull AppCompatEditText searchEdit, @NonNull ConstraintLayout searchEmptyLl,
      @NonNull ConstraintLayout searchHistoryLl, @NonNull LinearLayout searchResultLl,
      @NonNull TabLayout searchTabLayout, @NonNull ViewPager2 searchViewPager,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.historyClear = historyClear;
    this.historyLabels = historyLabels;
    this.historyTitle = historyTitle;
    this.ivInputClear = ivInputClear;
    this.searchBg = searchBg;
    this.searchEdit = searchEdit;
    this.searchEmptyLl = searchEmptyLl;
    this.searchHistoryLl = searchHistoryLl;
    this.searchResultLl = searchResultLl;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, so for an inflated binding this is the view
    // built from R.layout.activity_search.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container LayoutParams and is attached nowhere; the caller
    // must place getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams suited to
    // that parent for the root, yet leaves the tree detached so the root itself is the returned
    // view.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root; a non-null parent
      // is needed whenever attachToParent is true, since it is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's id for the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below; success returns
    // from inside it, so execution only reaches the code after the block when a view is missing.
    missingId: {
      id = R.id.empty_iv;
      // findChildViewById searches the descendants of rootView, not rootView itself; because its
      // result is generic, a view with this id but a type other than ImageView fails with
      // ClassCastException at this assignment.
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.history_clear;
      ImageView historyClear = ViewBindings.findChildViewById(rootView, id);
      if (historyClear == null) {
        break missingId;
      }

      id = R.id.history_labels;
      FlexboxLayout historyLabels = ViewBindings.findChildViewById(rootView, id);
      if (historyLabels == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_input_clear;
      ImageView ivInputClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClear == null) {
        break missingId;
      }

      id = R.id.search_bg;
      RelativeLayout searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_empty_ll;
      ConstraintLayout searchEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyLl == null) {
        break missingId;
      }

      id = R.id.search_history_ll;
      ConstraintLayout searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.search_result_ll;
      LinearLayout searchResultLl = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLl == null) {
        break missingId;
      }

      id = R.id.search_tab_layout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.search_view_pager;
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type raises ClassCastException here,
      // after all fifteen lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, emptyIv, emptyTv, historyClear,
          historyLabels, historyTitle, ivInputClear, searchBg, searchEdit, searchEmptyLl,
          searchHistoryLl, searchResultLl, searchTabLayout, searchViewPager, titleBar, tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_cancel yields a message ending in id/tv_cancel instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
