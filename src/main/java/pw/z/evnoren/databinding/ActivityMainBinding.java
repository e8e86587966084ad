/*
 * Binds the main layout: a ConstraintLayout root holding a FrameLayout container, a BottomTabBar
 * and a plain View, bottomContentView. inflate builds the tree from activity_main and passes the
 * root to bind. bind resolves the three ids in order and throws on the first missing one. The
 * returned object hands those views to callers as fields, with getRoot giving the root.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;
import pw.z.evnoren.view.BottomTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomContentView;

  @NonNull
  public final BottomTabBar bottomTabBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomContentView,
      @NonNull BottomTabBar bottomTabBar, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.bottomContentView = bottomContentView;
    this.bottomTabBar = bottomTabBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own ConstraintLayout rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_content_view;
      // Declared as View, so any view class with bottom_content_view passes this check.
      View bottomContentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottom_tab_bar;
      BottomTabBar bottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      // Uses the same R.id.container as the login and delete-account bindings, so a
      // missing-container message alone does not tell which layout was bound.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomContentView, bottomTabBar,
          container);
    }
    // getResourceName throws Resources.NotFoundException if the stored id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
