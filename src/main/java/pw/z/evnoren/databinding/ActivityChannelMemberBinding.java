/*
 * Binds the channel member layout. inflate inflates R.layout.activity_channel_member, and bind
 * then resolves seven views before it builds the object. The views are a search EditText, a
 * SmartRefreshLayout, a RecyclerView for the members, a title bar, and an empty-result group made
 * of a nested ConstraintLayout with an image and a text. All of them are exposed as final public
 * fields, and the root is returned by getRoot. bind checks each id in turn and throws a
 * NullPointerException naming the first one that is absent, so no binding is ever created with a
 * missing view.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityChannelMemberBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, which makes it a separate
   * view from rootView itself.
   */
  @NonNull
  public final ConstraintLayout emptySearchReslut;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final EditText etChannelSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelMember;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Called only from bind, once all seven child views have been found.
   */
  private ActivityChannelMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIv, @NonNull ConstraintLayout emptySearchReslut,
      @NonNull TextView emptyTv, @NonNull EditText etChannelSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChannelMember,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptySearchReslut = emptySearchReslut;
    this.emptyTv = emptyTv;
    this.etChannelSearch = etChannelSearch;
    this.refreshLayout = refreshLayout;
    this.rvChannelMember = rvChannelMember;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater derive layout params
    // from it. The root is added to the parent below only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_channel_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in field order, from empty_iv to titleBar. If empty_tv and refreshLayout are
   * both missing, the exception names empty_tv.
   */
  @NonNull
  public static ActivityChannelMemberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_search_reslut;
      ConstraintLayout emptySearchReslut = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchReslut == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.et_channel_search;
      EditText etChannelSearch = ViewBindings.findChildViewById(rootView, id);
      if (etChannelSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_channel_member;
      RecyclerView rvChannelMember = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelMember == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong class throws a ClassCastException only after
      // every child lookup has passed.
      return new ActivityChannelMemberBinding((ConstraintLayout) rootView, emptyIv,
          emptySearchReslut, emptyTv, etChannelSearch, refreshLayout, rvChannelMember, titleBar);
    }
    // id holds the failing lookup at this point. getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
