/*
 * Binds the integrated-services layout: a ConstraintLayout root with a RecyclerView and a
 * CustomTitleBar. inflate creates the tree and hands its root to bind, which finds both views by
 * id or throws naming the first one missing. The returned object exposes the two views as fields
 * and the root through getRoot.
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

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityIntegratedServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView integratedServicesRv;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityIntegratedServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView integratedServicesRv, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.integratedServicesRv = integratedServicesRv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegratedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegratedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's ConstraintLayout, which bind's
    // cast depends on.
    View root = inflater.inflate(R.layout.activity_integrated_services, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegratedServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing only
      // integrated_services_rv is reported.
      id = R.id.integrated_services_rv;
      RecyclerView integratedServicesRv = ViewBindings.findChildViewById(rootView, id);
      if (integratedServicesRv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityIntegratedServicesBinding((ConstraintLayout) rootView,
          integratedServicesRv, titleBar);
    }
    // getResourceName throws Resources.NotFoundException rather than returning if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
