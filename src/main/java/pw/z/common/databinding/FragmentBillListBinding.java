/*
 * Inflates or wraps a bill list screen whose ConstraintLayout root contains an included
 * empty-state layout, a RecyclerView and a SmartRefreshLayout. inflate creates the layout and
 * passes its root to bind. bind looks up the three children in order, wraps the included view in
 * its own LayoutEmptyBinding, and throws on the first one missing, so every field of a built
 * instance is set.
 */
package pw.z.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.z.common.AppResources;

public final class FragmentBillListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view; its own fields come from LayoutEmptyBinding.bind on
   * the included root.
   */
  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private FragmentBillListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the layout root for bind, while parent can still
    // provide layout params. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutIds.fragment_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The include is looked up by the id given to it in this layout, as a plain View, because
      // its type is decided by the included layout.
      id = AppResources.ViewIds.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the other lookups, so any failure inside LayoutEmptyBinding.bind surfaces from
      // that call, not as this method's missing-view message.
      LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

      id = AppResources.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swipe_refresh;
      // The lookup casts to the assigned type, so a view under swipe_refresh that is not a
      // SmartRefreshLayout throws ClassCastException rather than being reported missing.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentBillListBinding((ConstraintLayout) rootView, binding_emptyView,
          recyclerView, swipeRefresh);
    }
    // id is the lookup that returned null; for example, a missing recycler_view leaves id at
    // recycler_view, because empty_view was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
