/*
 * Binds the child-mode password-setting layout, exposing its PasswordView and title bar. bind
 * resolves passwordView and then title_bar and throws if either is absent, so a returned binding
 * always has both.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.baselibrary.view.PasswordView;
import pw.z.evnoren.R;

/**
 * View binding for fragment_child_model_open_set_pwd. The root view must be a ConstraintLayout.
 */
public final class FragmentChildModelOpenSetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the camel-case id passwordView, unlike the snake-case title_bar.
   */
  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final CustomTitleBar titleBar;

  private FragmentChildModelOpenSetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull PasswordView passwordView, @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.passwordView = passwordView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildModelOpenSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildModelOpenSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root rather than parent, which bind
    // depends on.
    View root = inflater.inflate(R.layout.fragment_child_model_open_set_pwd, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildModelOpenSetPwdBinding bind(@NonNull View rootView) {
    int id;
    // A break exits here with id still set to the lookup that failed, which the throw below
    // reports by name.
    missingId: {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even after
      // both lookups succeed.
      return new FragmentChildModelOpenSetPwdBinding((ConstraintLayout) rootView, passwordView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
