/*
 * Binds the categories layout to five typed view fields: two RecyclerViews, a SmartRefreshLayout,
 * a TabLayout and the custom title bar. Callers get an instance only through inflate or bind; bind
 * checks each id in declaration order and throws on the first absent one, so every field is
 * non-null afterwards.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

/**
 * View binding for activity_categories. The root view must be a ConstraintLayout.
 */
public final class ActivityCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conditionFilteringRv;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  private ActivityCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView conditionFilteringRv, @NonNull RecyclerView recommendRv, @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.conditionFilteringRv = conditionFilteringRv;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately so the view handed
    // to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the label with id naming the failed lookup; for example, if recommend_rv is
    // absent, condition_filtering_rv has already passed and the error reports recommend_rv.
    missingId: {
      id = R.id.condition_filtering_rv;
      RecyclerView conditionFilteringRv = ViewBindings.findChildViewById(rootView, id);
      if (conditionFilteringRv == null) {
        break missingId;
      }

      id = R.id.recommend_rv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails with
      // ClassCastException only after all five children were found.
      return new ActivityCategoriesBinding((ConstraintLayout) rootView, conditionFilteringRv, recommendRv, refreshLayout, tabLayout, titleBar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
