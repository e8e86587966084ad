/*
 * Binds the views of the fragment_child_model_close_confirm_pwd layout to typed fields: a
 * ConstraintLayout root holding a PasswordView, a CustomTitleBar, a nested ConstraintLayout and
 * four TextViews. Callers get an instance from inflate, which inflates the layout and delegates to
 * bind, or by calling bind directly. bind resolves all seven children by ID and throws on the
 * first one that is absent. Only then does it call the private constructor, so every field is
 * non-null and final.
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

public final class FragmentChildModelCloseConfirmPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID. It is separate from rootView, which is the layout's own
   * root.
   */
  @NonNull
  public final ConstraintLayout clTip;

  /**
   * Uses the password_view ID spelled in camel case as passwordView, unlike the snake_case IDs
   * around it. Renaming the ID in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final PasswordView passwordView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Only stores the views; all checks have already happened in bind.
   */
  private FragmentChildModelCloseConfirmPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull PasswordView passwordView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvQq, @NonNull TextView tvSet,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.passwordView = passwordView;
    this.titleBar = titleBar;
    this.tvQq = tvQq;
    this.tvSet = tvSet;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildModelCloseConfirmPwdBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookup order is cl_tip, passwordView, title_bar, tv_qq, tv_set, tv_tip1, tv_tip2. If
      // several are missing, the error names the earliest of these.
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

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

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed. Any other root
      // type raises ClassCastException at this point.
      return new FragmentChildModelCloseConfirmPwdBinding((ConstraintLayout) rootView, clTip,
          passwordView, titleBar, tvQq, tvSet, tvTip1, tvTip2);
    }
    // id still holds the ID that failed, and getResourceName expands it to its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChildModelCloseConfirmPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildModelCloseConfirmPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by hand, so
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_child_model_close_confirm_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
