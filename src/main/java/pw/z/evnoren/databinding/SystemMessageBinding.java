/*
 * Binds the system_message layout: an ImageView, a SmartRefreshLayout, a RecyclerView, a second
 * ConstraintLayout and a TextView, all found under a ConstraintLayout root. inflate produces the
 * detached root and passes it to bind. bind checks the five IDs in a fixed order and throws on the
 * first absent one, so every public field of a returned binding is non-null. getRoot returns the
 * same view that was passed to bind.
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

public final class SystemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView systemMessageRecycler;

  /**
   * A ConstraintLayout found by ID under the root and distinct from rootView. Only the root itself
   * is cast directly rather than looked up.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  private SystemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView systemMessageRecycler,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.systemMessageRecycler = systemMessageRecycler;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent supply layout params for
    // the root, without the inflater returning the parent in its place.
    View root = inflater.inflate(R.layout.system_message, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and the parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.system_message_recycler;
      RecyclerView systemMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast only after all five lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-ID error.
      return new SystemMessageBinding((ConstraintLayout) rootView, ivBack, refreshLayout,
          systemMessageRecycler, titleBar, tvTitle);
    }
    // Example: if system_message_recycler is absent, iv_back and refreshLayout pass, id holds
    // R.id.system_message_recycler, and title_bar and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
