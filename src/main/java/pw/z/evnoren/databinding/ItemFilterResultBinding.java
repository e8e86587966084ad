/*
 * Binds the item_filter_result layout, which, unlike the other filter rows, has a FrameLayout
 * root; bind resolves its single TextView, filterResultTitle, after either inflate overload builds
 * the tree.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemFilterResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterResultTitle;

  private ItemFilterResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterResultTitle) {
    this.rootView = rootView;
    this.filterResultTitle = filterResultTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.filter_result_title;
      TextView filterResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterResultTitle == null) {
        break missingId;
      }

      // The cast here is to FrameLayout, so a root of any other type, including a
      // ConstraintLayout, throws ClassCastException after the title is found.
      return new ItemFilterResultBinding((FrameLayout) rootView, filterResultTitle);
    }
    // Runs only when filter_result_title is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
