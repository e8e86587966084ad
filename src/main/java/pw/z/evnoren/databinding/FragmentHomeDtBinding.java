/*
 * Binds the fragment_home_dt layout: an order frame with its count text, a refresh layout and a
 * list, all under a ConstraintLayout root. inflate builds the tree and passes the root to bind.
 * bind resolves the four children by ID in declaration order and builds the binding only when all
 * of them are present. Otherwise it reports the first absent ID, by resource name, in a
 * NullPointerException.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.evnoren.R;

/**
 * View binding for fragment_home_dt. The root view must be a ConstraintLayout.
 */
public final class FragmentHomeDtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOrderCount;

  private FragmentHomeDtBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flOrder, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvOrderCount) {
    this.rootView = rootView;
    this.flOrder = flOrder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOrderCount = tvOrderCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attaching is requested, addView does it,
    // and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDtBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the value left after a break names exactly
    // the view that failed.
    int id;
    missingId: {
      id = R.id.fl_order;
      FrameLayout flOrder = ViewBindings.findChildViewById(rootView, id);
      if (flOrder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even though all the
      // children were found.
      return new FragmentHomeDtBinding((ConstraintLayout) rootView, flOrder, recyclerView, refreshLayout, tvOrderCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
