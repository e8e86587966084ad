/*
 * Binds the views of the fragment_channel_normal layout, whose root is a SmartRefreshLayout, to
 * sixteen typed public fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child by ID, casts the root once for the refreshLayout field, and then
 * calls the private constructor. The root view is reachable in two ways: through getRoot and
 * through the public refreshLayout field, which both hold the same object. If any required child
 * is absent, bind throws instead of returning a partly filled binding.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class FragmentChannelNormalBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout. Both point at the inflated root, so changing one
   * changes what the other sees.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView btnChannelGroupCreate;

  @NonNull
  public final TextView btnJoinChannel;

  @NonNull
  public final ConstraintLayout clChannelInfo;

  /**
   * Declared as FrameLayout even though its name begins like the ConstraintLayout fields; the
   * declared type is what the lookup in bind returns.
   */
  @NonNull
  public final FrameLayout clJoinChannel;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final RoundCornerImageView ivChannelIcon;

  @NonNull
  public final ImageView ivChannelMore;

  /**
   * Not resolved by ID but taken from the root itself, so this field is never the reason bind
   * fails with a missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvMeCreated;

  @NonNull
  public final TextView tvMeManage;

  /**
   * Receives the root twice, once as rootView and once as refreshLayout. It only assigns fields,
   * relying on bind to have checked every argument.
   */
  private FragmentChannelNormalBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView btnChannelGroupCreate, @NonNull TextView btnJoinChannel,
      @NonNull ConstraintLayout clChannelInfo, @NonNull FrameLayout clJoinChannel,
      @NonNull ConstraintLayout emptyLayout, @NonNull ExpandableListView expandableListView,
      @NonNull FrameLayout flTag, @NonNull RoundCornerImageView ivChannelIcon,
      @NonNull ImageView ivChannelMore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvChannelId, @NonNull TextView tvChannelName, @NonNull TextView tvEmpty,
      @NonNull TextView tvHotValue, @NonNull TextView tvMeCreated, @NonNull TextView tvMeManage) {
    this.rootView = rootView;
    this.btnChannelGroupCreate = btnChannelGroupCreate;
    this.btnJoinChannel = btnJoinChannel;
    this.clChannelInfo = clChannelInfo;
    this.clJoinChannel = clJoinChannel;
    this.emptyLayout = emptyLayout;
    this.expandableListView = expandableListView;
    this.flTag = flTag;
    this.ivChannelIcon = ivChannelIcon;
    this.ivChannelMore = ivChannelMore;
    this.refreshLayout = refreshLayout;
    this.tvChannelId = tvChannelId;
    this.tvChannelName = tvChannelName;
    this.tvEmpty = tvEmpty;
    this.tvHotValue = tvHotValue;
    this.tvMeCreated = tvMeCreated;
    this.tvMeManage = tvMeManage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Returns the same SmartRefreshLayout object as the refreshLayout field.
    return rootView;
  }

  @NonNull
  public static FragmentChannelNormalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // There are fifteen ID lookups for sixteen view fields. The difference is refreshLayout,
      // which is the root and is filled without any lookup.
      id = R.id.btn_channel_group_create;
      TextView btnChannelGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelGroupCreate == null) {
        break missingId;
      }

      id = R.id.btn_join_channel;
      TextView btnJoinChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinChannel == null) {
        break missingId;
      }

      id = R.id.cl_channel_info;
      ConstraintLayout clChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (clChannelInfo == null) {
        break missingId;
      }

      id = R.id.cl_join_channel;
      FrameLayout clJoinChannel = ViewBindings.findChildViewById(rootView, id);
      if (clJoinChannel == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      // Typed as RoundCornerImageView, so the view with this ID must be that class or a subclass
      // of it.
      RoundCornerImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_more;
      ImageView ivChannelMore = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelMore == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root of another type throws
      // ClassCastException here, after nine children were found, so any missing view among the six
      // lookups below is not reported in that case.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_channel_id;
      TextView tvChannelId = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tv_me_created;
      TextView tvMeCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvMeCreated == null) {
        break missingId;
      }

      id = R.id.tv_me_manage;
      TextView tvMeManage = ViewBindings.findChildViewById(rootView, id);
      if (tvMeManage == null) {
        break missingId;
      }

      // The root is cast again for rootView. The cast at the refreshLayout step has already
      // succeeded, so this one cannot fail.
      return new FragmentChannelNormalBinding((SmartRefreshLayout) rootView,
          btnChannelGroupCreate, btnJoinChannel, clChannelInfo, clJoinChannel, emptyLayout,
          expandableListView, flTag, ivChannelIcon, ivChannelMore, refreshLayout, tvChannelId,
          tvChannelName, tvEmpty, tvHotValue, tvMeCreated, tvMeManage);
    }
    // id holds whichever lookup failed last. If tv_empty is the first absent view, for example,
    // the message names tv_empty, even when tv_hot_value is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChannelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand below, so bind always
    // receives the SmartRefreshLayout root itself.
    View root = inflater.inflate(R.layout.fragment_channel_normal, parent, false);
    // When attachToParent is true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
