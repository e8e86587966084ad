/*
 * Binds the views of layout dt_activity_common_use_edit to typed fields. inflate builds the view
 * tree and passes it to bind, which resolves six child IDs in a fixed order. If one is absent,
 * bind throws with that resource's name; otherwise it returns a binding whose getRoot is the
 * top-level ConstraintLayout.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

public final class DtActivityCommonUseEditBinding implements ViewBinding {
  /**
   * Top-level view of the layout; unlike some sibling bindings, no public field repeats it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etCommonUse;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child ConstraintLayout found by ID, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind after all six lookups succeed, which keeps every public field non-null.
   */
  private DtActivityCommonUseEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etCommonUse, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout titleBar, @NonNull View topView, @NonNull TextView tvComplete,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCommonUse = etCommonUse;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.topView = topView;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtActivityCommonUseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout_* attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtActivityCommonUseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.dt_activity_common_use_edit, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtActivityCommonUseEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // A break from any lookup leaves id at the failing ID; e.g. with iv_back absent, id is
    // R.id.iv_back when control reaches the throw.
    missingId: {
      id = R.id.et_common_use;
      AppCompatEditText etCommonUse = ViewBindings.findChildViewById(rootView, id);
      if (etCommonUse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout is detected only once every child has been found.
      return new DtActivityCommonUseEditBinding((ConstraintLayout) rootView, etCommonUse, ivBack,
          titleBar, topView, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
