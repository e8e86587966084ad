/*
 * Holds typed references to the four required children of the fragment_home layout, which has a
 * ConstraintLayout root. Both inflate overloads build the view tree without letting the inflater
 * attach it, add the root to the parent themselves when asked, and then pass the root to bind.
 * bind looks up each child by ID in a fixed order. Construction goes only through bind, so a
 * finished binding always holds all four views, and a missing view stops creation with an
 * exception.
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
import pw.z.evnoren.view.HomeFragmentTabView;

/**
 * View binding for fragment_home. The root view must be a ConstraintLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeListIcon;

  @NonNull
  public final ImageView homeSearchIcon;

  @NonNull
  public final HomeFragmentTabView homeTabView;

  @NonNull
  public final View topView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeListIcon, @NonNull ImageView homeSearchIcon, @NonNull HomeFragmentTabView homeTabView, @NonNull View topView) {
    this.rootView = rootView;
    this.homeListIcon = homeListIcon;
    this.homeSearchIcon = homeSearchIcon;
    this.homeTabView = homeTabView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params. With
    // attachToParent true, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.home_list_icon;
      ImageView homeListIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeListIcon == null) {
        break missingId;
      }

      id = R.id.home_search_icon;
      ImageView homeSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchIcon == null) {
        break missingId;
      }

      id = R.id.home_tab_view;
      HomeFragmentTabView homeTabView = ViewBindings.findChildViewById(rootView, id);
      if (homeTabView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout, even
      // if every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeListIcon, homeSearchIcon, homeTabView, topView);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
