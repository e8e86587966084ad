/*
 * Connects the post-creation screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_post_create, and bind fetches eleven required children by id. The private
 * constructor stores those children, with the ConstraintLayout root, in final fields. A missing
 * child stops binding with an exception naming its resource, so no partial binding is ever
 * returned.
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

import com.google.android.flexbox.FlexboxLayout;

import pw.z.evnoren.R;

/**
 * Instances are made only by bind, since the constructor is private.
 */
public final class ActivityPostCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etContent;

  /**
   * Bound as a ConstraintLayout; a view with this id of another class throws ClassCastException
   * during bind.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final FlexboxLayout flexboxTopics;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvPic;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvVisible;

  /**
   * Stores references only; null checks have already been done by bind.
   */
  private ActivityPostCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull EditText etContent,
      @NonNull ConstraintLayout flContent, @NonNull FlexboxLayout flexboxTopics,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rvPic, @NonNull View topView,
      @NonNull TextView tvCancel, @NonNull TextView tvPublish, @NonNull TextView tvTopic,
      @NonNull TextView tvVisible) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.flContent = flContent;
    this.flexboxTopics = flexboxTopics;
    this.ivTitle = ivTitle;
    this.rvPic = rvPic;
    this.topView = topView;
    this.tvCancel = tvCancel;
    this.tvPublish = tvPublish;
    this.tvTopic = tvTopic;
    this.tvVisible = tvVisible;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself, which bind then searches.
    View root = inflater.inflate(R.layout.activity_post_create, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the first missing view in
    // declared order.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flexbox_topics;
      FlexboxLayout flexboxTopics = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTopics == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // This id follows a different spelling from the others; bind depends on the exact name in
      // the generated R class.
      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Because topView is a plain View, this lookup fails only when the id is absent, never on a
      // type mismatch.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_visible;
      TextView tvVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvVisible == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityPostCreateBinding((ConstraintLayout) rootView, clTitle, etContent, flContent, flexboxTopics, ivTitle, rvPic, topView, tvCancel, tvPublish, tvTopic, tvVisible);
    }
    // Builds the message from the resource name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
