/*
 * Wraps view_floating_highthight, whose root is itself an ImageView, so bind needs no child
 * lookup. bind casts the given view and stores that same object as both rootView and
 * floatingPostHighlight.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

/** View binding for res/layout/view_floating_highthight.xml. */
 public final class ViewFloatingHighthightBinding implements ViewBinding {
  @NonNull private final ImageView rootView;

  @NonNull public final ImageView floatingPostHighlight;

  private ViewFloatingHighthightBinding(@NonNull ImageView rootView,
      @NonNull ImageView floatingPostHighlight) {
    this.rootView = rootView;
    this.floatingPostHighlight = floatingPostHighlight;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingHighthightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingHighthightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the image view is added to parent afterwards only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_floating_highthight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the message "rootView" when given null, and
   * ClassCastException when the view is not an ImageView. It never fails on a missing child, since
   * it looks none up.
   */
  @NonNull
  public static ViewFloatingHighthightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same reference that becomes rootView, so any change made through floatingPostHighlight
    // applies to the root.
    ImageView floatingPostHighlight = (ImageView) rootView;

    return new ViewFloatingHighthightBinding((ImageView) rootView, floatingPostHighlight);
  }
}
