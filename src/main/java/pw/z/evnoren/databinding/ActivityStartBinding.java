/*
 * Binds the start layout, whose ConstraintLayout root is also exposed as main, and exposes the
 * start icon and top view found inside it. Inflation routes through bind, which checks the two
 * children in order and throws on the first one missing, so callers only receive a fully populated
 * holder.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final View topView;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull ImageView startIcon, @NonNull View topView) {
    this.rootView = rootView;
    this.main = main;
    this.startIcon = startIcon;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // main is the root itself, not a looked-up child, so it needs no null check and getRoot()
      // and main refer to the same object; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException before any lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityStartBinding((ConstraintLayout) rootView, main, startIcon, topView);
    }
    // This is reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
