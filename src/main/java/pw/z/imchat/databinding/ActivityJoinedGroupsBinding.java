/*
 * Binds the joined groups layout: a ConstraintLayout root with two text views, a RecyclerView, a
 * background image and a plain View. It follows the same inflate-then-bind path, where bind checks
 * all five children before building the binding.
 */
package pw.z.imchat.databinding;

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

import pw.imchat.Resources2;

public final class ActivityJoinedGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choiceGroupCancel;

  @NonNull
  public final TextView choiceGroupTitle;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final ImageView topBg;

  /**
   * Typed as a plain View, so bind accepts any view class at top_view.
   */
  @NonNull
  public final View topView;

  private ActivityJoinedGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choiceGroupCancel, @NonNull TextView choiceGroupTitle,
      @NonNull RecyclerView groupRv, @NonNull ImageView topBg, @NonNull View topView) {
    this.rootView = rootView;
    this.choiceGroupCancel = choiceGroupCancel;
    this.choiceGroupTitle = choiceGroupTitle;
    this.groupRv = groupRv;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinedGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent even when the root is not attached. Passing attachToParent as
   * true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityJoinedGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.activity_joined_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinedGroupsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in this order: cancel, title, list, background, top view. For example, if
    // group_rv is absent, the two text views are found, id stays at group_rv, and the last two
    // lookups are skipped.
    missingId: {
      id = Resources2.Id.choice_group_cancel;
      TextView choiceGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroupCancel == null) {
        break missingId;
      }

      id = Resources2.Id.choice_group_title;
      TextView choiceGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroupTitle == null) {
        break missingId;
      }

      id = Resources2.Id.group_rv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      id = Resources2.Id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityJoinedGroupsBinding((ConstraintLayout) rootView, choiceGroupCancel,
          choiceGroupTitle, groupRv, topBg, topView);
    }
    // The name is resolved only on failure, so the success path does no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
