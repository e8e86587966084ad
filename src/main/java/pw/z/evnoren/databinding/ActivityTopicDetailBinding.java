/*
 * Binds the topic detail layout: a ConstraintLayout root holding a custom title bar, a
 * ConstraintLayout header with several TextViews and a background view, a LinearLayout tab strip
 * with an indicator view, and a RecyclerView inside a SmartRefreshLayout. inflate creates the view
 * tree and hands it to bind, which resolves twelve required children by ID in a fixed order and
 * stops at the first absent one. The resulting object only offers final references, so callers
 * read its fields instead of repeating ID lookups.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * All fields are final and set once in the private constructor, so a binding never points at a
 * different view after creation; instances come only from inflate or bind.
 */
public final class ActivityTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivIndicator;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ConstraintLayout topicDetailTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTopicDes;

  @NonNull
  public final TextView tvTopicJoin;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvTopicNamePrefix;

  @NonNull
  public final View viewTopicDetailTitleBg;

  private ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View ivIndicator,
      @NonNull LinearLayout llTab, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CustomTitleBar titleBar,
      @NonNull ConstraintLayout topicDetailTitle, @NonNull TextView tvName,
      @NonNull TextView tvTopicDes, @NonNull TextView tvTopicJoin, @NonNull TextView tvTopicName,
      @NonNull TextView tvTopicNamePrefix, @NonNull View viewTopicDetailTitleBg) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llTab = llTab;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.topicDetailTitle = topicDetailTitle;
    this.tvName = tvName;
    this.tvTopicDes = tvTopicDes;
    this.tvTopicJoin = tvTopicJoin;
    this.tvTopicName = tvTopicName;
    this.tvTopicNamePrefix = tvTopicNamePrefix;
    this.viewTopicDetailTitleBg = viewTopicDetailTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's own
    // layout_ attributes are not applied and the view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Each lookup first stores its ID in id and then breaks on null, so the order of these twelve
    // checks decides which name is reported when several views are absent; for example, if both
    // ll_tab and tv_name are missing, only ll_tab appears in the message.
    missingId: {
      id = R.id.iv_indicator;
      View ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The generic lookup result is cast to the declared type at this assignment, so a view of
      // another class under this ID throws ClassCastException here instead of reaching the null
      // check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_detail_title;
      ConstraintLayout topicDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic_des;
      TextView tvTopicDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDes == null) {
        break missingId;
      }

      id = R.id.tv_topic_join;
      TextView tvTopicJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicJoin == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_topic_name_prefix;
      TextView tvTopicNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicNamePrefix == null) {
        break missingId;
      }

      id = R.id.view_topic_detail_title_bg;
      View viewTopicDetailTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopicDetailTitleBg == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, ivIndicator, llTab,
          recyclerView, refreshLayout, titleBar, topicDetailTitle, tvName, tvTopicDes, tvTopicJoin,
          tvTopicName, tvTopicNamePrefix, viewTopicDetailTitleBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
