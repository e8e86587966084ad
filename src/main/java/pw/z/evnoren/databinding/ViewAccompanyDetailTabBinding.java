/*
 * Binds the view_accompany_detail_tab layout: two tab TextViews, each with an indicator View,
 * under a ConstraintLayout root. bind takes the root itself as clTabAccompany and looks up the
 * other four IDs, throwing on the first one that is absent. inflate feeds bind a freshly inflated
 * root. Callers therefore get two references, getRoot and clTabAccompany, to one and the same
 * view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ViewAccompanyDetailTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root directly instead of looking up a child.
   * Changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout clTabAccompany;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View vIndicator1;

  @NonNull
  public final View vIndicator2;

  private ViewAccompanyDetailTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabAccompany, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull View vIndicator1, @NonNull View vIndicator2) {
    this.rootView = rootView;
    this.clTabAccompany = clTabAccompany;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vIndicator1 = vIndicator1;
    this.vIndicator2 = vIndicator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccompanyDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccompanyDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.view_accompany_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccompanyDetailTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup and before id is set. A root that is not a
      // ConstraintLayout throws ClassCastException here, and this step cannot take the missing-ID
      // path, so it needs no ID.
      ConstraintLayout clTabAccompany = (ConstraintLayout) rootView;

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.v_indicator_1;
      View vIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator1 == null) {
        break missingId;
      }

      id = R.id.v_indicator_2;
      View vIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clTabAccompany, which ties the two
      // fields to one view.
      return new ViewAccompanyDetailTabBinding((ConstraintLayout) rootView, clTabAccompany, tvTab1,
          tvTab2, vIndicator1, vIndicator2);
    }
    // Lookups stop at the first failure: with both v_indicator_1 and v_indicator_2 absent, the
    // message names only v_indicator_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
