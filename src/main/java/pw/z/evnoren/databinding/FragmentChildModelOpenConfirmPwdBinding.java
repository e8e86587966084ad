/*
 * Binds the three child views of the fragment_child_model_open_confirm_pwd layout: a PasswordView,
 * a CustomTitleBar and a TextView under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks up each child by ID and builds the binding only when all three are present. A
 * missing child raises an exception naming its resource.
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

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.baselibrary.view.PasswordView;
import pw.z.evnoren.R;

public final class FragmentChildModelOpenConfirmPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSet;

  /**
   * Stores the root and the three children. It is reached only from bind, after every lookup has
   * returned a view.
   */
  private FragmentChildModelOpenConfirmPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordView passwordView, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.titleBar = titleBar;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the bound root already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChildModelOpenConfirmPwdBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The three lookups run in field order, and the first failure ends the block. If
      // passwordView is missing, title_bar and tv_set are never checked.
      id = R.id.passwordView;
      PasswordView passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrongly typed root gives
      // ClassCastException rather than the missing-view error.
      return new FragmentChildModelOpenConfirmPwdBinding((ConstraintLayout) rootView, passwordView,
          titleBar, tvSet);
    }
    // Reports only the ID of the first failed lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChildModelOpenConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildModelOpenConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. The parent, if given, only
    // provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_child_model_open_confirm_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
