/*
 * Binds the dialog_home_recommend_filter layout, whose root is a ConstraintLayout holding three
 * TextViews, a RadioGroup, a RecyclerView and two LinearLayouts. Both inflate overloads inflate
 * the layout and pass its root to bind, which resolves the seven children one after another in
 * alphabetical id order. Only when all are present does bind build the binding; the first missing
 * id ends the call with a NullPointerException that names it. Unlike the FrameLayout bindings
 * beside it, getRoot and the cast in bind use ConstraintLayout, so the layout's top view must be
 * of that type.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogHomeRecommendFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterConfirm;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final TextView filterReset;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilterRadioGroup;

  /**
   * Only bind invokes this, after all seven lookups returned non-null.
   */
  private DialogHomeRecommendFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterConfirm, @NonNull RadioGroup filterRadioGroup,
      @NonNull TextView filterReset, @NonNull RecyclerView filterRv, @NonNull TextView filterTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFilterRadioGroup) {
    this.rootView = rootView;
    this.filterConfirm = filterConfirm;
    this.filterRadioGroup = filterRadioGroup;
    this.filterReset = filterReset;
    this.filterRv = filterRv;
    this.filterTitle = filterTitle;
    this.llBottom = llBottom;
    this.llFilterRadioGroup = llFilterRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogHomeRecommendFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the inflated root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeRecommendFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; if it were true, inflate would
    // return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_home_recommend_filter, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers must then supply a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeRecommendFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filter_confirm;
      TextView filterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (filterConfirm == null) {
        break missingId;
      }

      id = R.id.filter_radio_group;
      // The generic lookup is assigned to a RadioGroup; a view with this id of another class
      // throws ClassCastException here rather than being reported as missing.
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.filter_rv;
      // Same typed-lookup rule for the RecyclerView: only a RecyclerView or subclass passes the
      // assignment.
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when the six earlier lookups succeeded.
      id = R.id.ll_filter_radio_group;
      LinearLayout llFilterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (llFilterRadioGroup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // children were found.
      return new DialogHomeRecommendFilterBinding((ConstraintLayout) rootView, filterConfirm,
          filterRadioGroup, filterReset, filterRv, filterTitle, llBottom, llFilterRadioGroup);
    }
    // The name comes from rootView's resources using the id from the failed lookup; e.g. if
    // filter_rv is missing, filter_confirm, filter_radio_group and filter_reset were found and
    // filter_rv is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
