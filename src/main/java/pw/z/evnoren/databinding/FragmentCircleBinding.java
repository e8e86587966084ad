/*
 * Binds the circle layout to six typed views, among them a CircleFragmentTabView, a
 * SmartRefreshLayout and a RecyclerView. bind resolves the ids in the order they are declared and
 * returns a binding only if all six are found, so callers can use every field without null checks.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.evnoren.R;
import pw.z.evnoren.view.CircleFragmentTabView;

/**
 * View binding for fragment_circle. The root view must be a ConstraintLayout.
 */
public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleUnreadCount;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CircleFragmentTabView tabView;

  /**
   * topView is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topView;

  private FragmentCircleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView circleUnreadCount, @NonNull ImageView messageBtn, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull CircleFragmentTabView tabView, @NonNull View topView) {
    this.rootView = rootView;
    this.circleUnreadCount = circleUnreadCount;
    this.messageBtn = messageBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabView = tabView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with true it would return parent
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    // parent is dereferenced here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups feed one exit, and the id in effect at the break is the one reported; for
    // example, if tab_view is absent, the first four succeed and the message names tab_view.
    missingId: {
      id = R.id.circle_unread_count;
      TextView circleUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (circleUnreadCount == null) {
        break missingId;
      }

      id = R.id.message_btn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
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

      id = R.id.tab_view;
      // findChildViewById's result takes the variable's type, so a view with this id but of
      // another class fails with ClassCastException here.
      CircleFragmentTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // All six were found; the root cast to ConstraintLayout is the last check before
      // construction.
      return new FragmentCircleBinding((ConstraintLayout) rootView, circleUnreadCount, messageBtn, recyclerView, refreshLayout, tabView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
