/*
 * Binds the activity_channel_group_manage layout: the inflate methods build the tree from that
 * layout and pass its root to bind, which looks up five child views by id, among them a
 * RecyclerView and a nested ConstraintLayout, and throws if any is absent. The found views and the
 * ConstraintLayout root are then held as final fields for direct use.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityChannelGroupManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChannelGroupCreate;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityChannelGroupManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChannelGroupCreate, @NonNull ConstraintLayout emptyLayout,
      @NonNull RecyclerView rvList, @NonNull CustomTitleBar titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnChannelGroupCreate = btnChannelGroupCreate;
    this.emptyLayout = emptyLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the next lines rather than the inflater; a true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_channel_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelGroupManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step records id before the search, so breaking out leaves it at the first absent view
    // and no later view is searched.
    missingId: {
      id = R.id.btn_channel_group_create;
      TextView btnChannelGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelGroupCreate == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw.
      return new ActivityChannelGroupManageBinding((ConstraintLayout) rootView,
          btnChannelGroupCreate, emptyLayout, rvList, titleBar, tvEmpty);
    }
    // Example: with rv_list absent, id keeps R.id.rv_list, getResourceName gives
    // package:id/rv_list, and the exception message is the prefix followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
