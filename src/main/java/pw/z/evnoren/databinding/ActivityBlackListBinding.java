/*
 * Inflates or wraps the black-list layout and holds typed references to its eight child views.
 * Both inflate overloads end in bind, which resolves each id in a fixed order and throws on the
 * first view it cannot find; layout_empty is further wrapped in LayoutEmptyBinding. Every field is
 * set once in the private constructor, so an instance exists only when all views were found.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

/**
 * View binding for activity_black_list. The root view must be a ConstraintLayout.
 */
public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAction;

  @NonNull
  public final ImageView ivAllCheck;

  /**
   * Holds a LayoutEmptyBinding rather than the raw view, so the included layout's children are
   * reached through this field.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final RecyclerView rvBlackList;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemove;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAction, @NonNull ImageView ivAllCheck, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout llAllCheck, @NonNull RecyclerView rvBlackList, @NonNull CustomTitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.clAction = clAction;
    this.ivAllCheck = ivAllCheck;
    this.layoutEmpty = layoutEmpty;
    this.llAllCheck = llAllCheck;
    this.rvBlackList = rvBlackList;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; with true it would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the view that
    // failed; a full pass returns inside and never reaches the throw.
    missingId: {
      id = R.id.cl_action;
      ConstraintLayout clAction = ViewBindings.findChildViewById(rootView, id);
      if (clAction == null) {
        break missingId;
      }

      id = R.id.iv_all_check;
      ImageView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.rv_black_list;
      RecyclerView rvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (rvBlackList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups pass, so an absent child raises the
      // NullPointerException below before a wrong root type could raise ClassCastException.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, clAction, ivAllCheck, binding_layoutEmpty, llAllCheck, rvBlackList, titleBar, tvCancel, tvRemove);
    }
    // Example: if cl_action and iv_all_check are found but layout_empty is not, id holds
    // R.id.layout_empty and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
