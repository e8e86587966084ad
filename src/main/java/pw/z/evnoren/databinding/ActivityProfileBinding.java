/*
 * Binds the activity_profile layout, one of whose children is bound by a second binding class.
 * inflate builds the tree and passes the root to bind, which finds each child by id under the
 * ConstraintLayout root. For the footer, bind hands the found view to
 * LayoutProfilePageFooterBinding.bind, so the outer binding carries the inner one as a field. An
 * instance is built only once every lookup has returned a view; otherwise bind throws with the
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.baselibrary.view.recycler.ParentRecyclerView;
import pw.z.evnoren.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  /**
   * Holds the binding built from the view found under layout_profile_page_footer, not that view
   * itself; reach the footer's children through this object's own fields.
   */
  @NonNull
  public final LayoutProfilePageFooterBinding layoutProfilePageFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ParentRecyclerView rvParent;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTopSpace;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull ImageView ivMore, @NonNull LayoutProfilePageFooterBinding layoutProfilePageFooter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ParentRecyclerView rvParent,
      @NonNull View topView, @NonNull TextView tvTitle, @NonNull View vTopSpace) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.layoutProfilePageFooter = layoutProfilePageFooter;
    this.refreshLayout = refreshLayout;
    this.rvParent = rvParent;
    this.topView = topView;
    this.tvTitle = tvTitle;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off so the inflated root, not parent, is returned and bound; parent only
    // lends layout params, and attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_profile_page_footer;
      // Found as a plain View because only its presence is checked here; the typed children
      // beneath it are resolved by the nested bind call that follows.
      View layoutProfilePageFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePageFooter == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, after iv_more and before refreshLayout, so it sees this
      // view before the remaining outer lookups happen; id still holds layout_profile_page_footer
      // at this point.
      LayoutProfilePageFooterBinding binding_layoutProfilePageFooter = LayoutProfilePageFooterBinding.bind(layoutProfilePageFooter);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_parent;
      ParentRecyclerView rvParent = ViewBindings.findChildViewById(rootView, id);
      if (rvParent == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested binding, not the raw footer
      // view, is what the constructor receives.
      return new ActivityProfileBinding((ConstraintLayout) rootView, clTitle, ivBack, ivEdit,
          ivMore, binding_layoutProfilePageFooter, refreshLayout, rvParent, topView, tvTitle,
          vTopSpace);
    }
    // If v_top_space is the only missing view, nine lookups and the nested bind succeed first, id
    // is R.id.v_top_space, and the message ends in id/v_top_space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
