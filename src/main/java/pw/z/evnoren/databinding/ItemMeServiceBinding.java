/*
 * Inflates the item_me_service layout and keeps typed references to its ConstraintLayout root and
 * its one required child view. Both inflate overloads end in bind. bind looks up entry_item under
 * the root and builds the holder; if that view is absent, it throws a NullPointerException that
 * names the view's resource.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;
import pw.z.evnoren.view.EntryItemView;

public final class ItemMeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EntryItemView entryItem;

  private ItemMeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EntryItemView entryItem) {
    this.rootView = rootView;
    this.entryItem = entryItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params made for parent without
    // adding it. The add happens below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.entry_item;
      EntryItemView entryItem = ViewBindings.findChildViewById(rootView, id);
      if (entryItem == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; a root of any other type fails this cast
      // with a ClassCastException.
      return new ItemMeServiceBinding((ConstraintLayout) rootView, entryItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
