/*
 * Wraps an inflated layout_profile_page_body layout, keeping typed references to a FrameLayout
 * container and a ProfileTabView under a LinearLayoutCompat root. Both inflate methods end in
 * bind. bind finds container first and then profile_tab_view, throwing on the first absent ID, or
 * returns a fixed holder for callers to fill and read.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;
import pw.z.evnoren.view.ProfileTabView;

public final class LayoutProfilePageBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProfileTabView profileTabView;

  private LayoutProfilePageBodyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull ProfileTabView profileTabView) {
    this.rootView = rootView;
    this.container = container;
    this.profileTabView = profileTabView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfilePageBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfilePageBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_page_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfilePageBodyBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checking container first means that when both children are absent only container is named.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.profile_tab_view;
      // The type is taken from the assignment; a view with this ID that is not a ProfileTabView
      // fails with ClassCastException.
      ProfileTabView profileTabView = ViewBindings.findChildViewById(rootView, id);
      if (profileTabView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another type fails here with ClassCastException
      // rather than the missing-view error.
      return new LayoutProfilePageBodyBinding((LinearLayoutCompat) rootView, container,
          profileTabView);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
