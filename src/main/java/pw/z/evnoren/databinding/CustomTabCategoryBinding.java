/*
 * Binds the custom_tab_category layout: a LinearLayout root with an AppCompatImageView indicator
 * and an AppCompatTextView name. Either inflate overload inflates the layout and defers to bind.
 * bind looks each child up by id in declaration order and builds the binding only once every view
 * is found.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class CustomTabCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView categoryTabIndicator;

  @NonNull
  public final AppCompatTextView tabName;

  private CustomTabCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView categoryTabIndicator, @NonNull AppCompatTextView tabName) {
    this.rootView = rootView;
    this.categoryTabIndicator = categoryTabIndicator;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it, and attaching
    // happens explicitly afterwards. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_tab_indicator;
      AppCompatImageView categoryTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabIndicator == null) {
        break missingId;
      }

      id = R.id.tab_name;
      AppCompatTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the unchecked cast requires the layout root to
      // be a LinearLayout.
      return new CustomTabCategoryBinding((LinearLayout) rootView, categoryTabIndicator, tabName);
    }
    // Turns the id of the first missing view into its full resource name, so a layout lacking
    // tab_name reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
