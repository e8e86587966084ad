/*
 * Binds the selection popup layout, whose root is itself the RecyclerView, so no child lookup is
 * needed. inflate creates the view unattached, optionally adds it to the parent, and bind wraps
 * the root.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

public final class ItemSelectionPopBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemSelectionRv;

  private ItemSelectionPopBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemSelectionRv) {
    this.rootView = rootView;
    this.itemSelectionRv = itemSelectionRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_selection_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionPopBinding bind(@NonNull View rootView) {
    // This null check throws a NullPointerException naming rootView before the cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object; a root that is not a RecyclerView fails here with
    // ClassCastException.
    RecyclerView itemSelectionRv = (RecyclerView) rootView;

    return new ItemSelectionPopBinding((RecyclerView) rootView, itemSelectionRv);
  }
}
