/*
 * Gives typed access to the views of the automatic-reply settings screen, which has three parallel
 * groups keyed by start ranges 1–2, 3 and 4–5. Each inflate overload inflates
 * R.layout.activity_accompany_auto_think, optionally adds it to a parent, and hands the root to
 * bind. bind resolves 14 required ids in order and builds an instance, or throws a
 * NullPointerException naming the first id that was absent.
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
import pw.z.evnoren.R;

public final class ActivityAccompanyAutoThinkBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStart12;

  @NonNull
  public final ConstraintLayout clStart3;

  @NonNull
  public final ConstraintLayout clStart45;

  @NonNull
  public final TextView etStart12;

  @NonNull
  public final TextView etStart3;

  @NonNull
  public final TextView etStart45;

  /**
   * Edit control for the 1–2 group. Unlike goEditStart3 and goEditStart45, its id has no range
   * suffix, and the same R.id.goEdit constant is also used by the accept-orders layout.
   */
  @NonNull
  public final TextView goEdit;

  @NonNull
  public final TextView goEditStart3;

  @NonNull
  public final TextView goEditStart45;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStart12;

  @NonNull
  public final TextView tvStart3;

  @NonNull
  public final TextView tvStart45;

  /**
   * Stores the references without checks, relying on bind to have rejected any null lookup.
   */
  private ActivityAccompanyAutoThinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStart12, @NonNull ConstraintLayout clStart3,
      @NonNull ConstraintLayout clStart45, @NonNull TextView etStart12, @NonNull TextView etStart3,
      @NonNull TextView etStart45, @NonNull TextView goEdit, @NonNull TextView goEditStart3,
      @NonNull TextView goEditStart45, @NonNull CustomTitleBar titleBar, @NonNull TextView tvHint,
      @NonNull TextView tvStart12, @NonNull TextView tvStart3, @NonNull TextView tvStart45) {
    this.rootView = rootView;
    this.clStart12 = clStart12;
    this.clStart3 = clStart3;
    this.clStart45 = clStart45;
    this.etStart12 = etStart12;
    this.etStart3 = etStart3;
    this.etStart45 = etStart45;
    this.goEdit = goEdit;
    this.goEditStart3 = goEditStart3;
    this.goEditStart45 = goEditStart45;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.tvStart12 = tvStart12;
    this.tvStart3 = tvStart3;
    this.tvStart45 = tvStart45;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are ignored until the caller
   * supplies layout params.
   */
  @NonNull
  public static ActivityAccompanyAutoThinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccompanyAutoThinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params. Attachment, when requested, is done
    // by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accompany_auto_think, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccompanyAutoThinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. Example:
    // if only tv_hint is absent, the eleven earlier lookups succeed and id equals R.id.tv_hint at
    // the throw.
    missingId: {
      id = R.id.cl_start_1_2;
      ConstraintLayout clStart12 = ViewBindings.findChildViewById(rootView, id);
      if (clStart12 == null) {
        break missingId;
      }

      id = R.id.cl_start_3;
      ConstraintLayout clStart3 = ViewBindings.findChildViewById(rootView, id);
      if (clStart3 == null) {
        break missingId;
      }

      id = R.id.cl_start_4_5;
      ConstraintLayout clStart45 = ViewBindings.findChildViewById(rootView, id);
      if (clStart45 == null) {
        break missingId;
      }

      id = R.id.et_start_1_2;
      TextView etStart12 = ViewBindings.findChildViewById(rootView, id);
      if (etStart12 == null) {
        break missingId;
      }

      id = R.id.et_start_3;
      TextView etStart3 = ViewBindings.findChildViewById(rootView, id);
      if (etStart3 == null) {
        break missingId;
      }

      id = R.id.et_start_4_5;
      TextView etStart45 = ViewBindings.findChildViewById(rootView, id);
      if (etStart45 == null) {
        break missingId;
      }

      // Looked up by the camel-case id shared with the accept-orders layout, not by a
      // range-specific id.
      id = R.id.goEdit;
      TextView goEdit = ViewBindings.findChildViewById(rootView, id);
      if (goEdit == null) {
        break missingId;
      }

      id = R.id.go_edit_start_3;
      TextView goEditStart3 = ViewBindings.findChildViewById(rootView, id);
      if (goEditStart3 == null) {
        break missingId;
      }

      id = R.id.go_edit_start_4_5;
      TextView goEditStart45 = ViewBindings.findChildViewById(rootView, id);
      if (goEditStart45 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_start_1_2;
      TextView tvStart12 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart12 == null) {
        break missingId;
      }

      id = R.id.tv_start_3;
      TextView tvStart3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart3 == null) {
        break missingId;
      }

      id = R.id.tv_start_4_5;
      TextView tvStart45 = ViewBindings.findChildViewById(rootView, id);
      if (tvStart45 == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityAccompanyAutoThinkBinding((ConstraintLayout) rootView, clStart12, clStart3,
          clStart45, etStart12, etStart3, etStart45, goEdit, goEditStart3, goEditStart45, titleBar,
          tvHint, tvStart12, tvStart3, tvStart45);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
