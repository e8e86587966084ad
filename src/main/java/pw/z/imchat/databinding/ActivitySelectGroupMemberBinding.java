/*
 * Binds the activity_select_group_member layout into six typed child references plus its
 * ConstraintLayout root. It follows an inflate-then-bind path: inflate builds the tree and calls
 * bind, which looks up each child in order. A missing child makes bind throw with the first absent
 * id's name; otherwise it constructs the binding.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ActivitySelectGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFl;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleComplete;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final View topView;

  private ActivitySelectGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFl, @NonNull TextView titleCancel,
      @NonNull TextView titleComplete, @NonNull TextView titleTv, @NonNull ImageView topBg,
      @NonNull View topView) {
    this.rootView = rootView;
    this.containerFl = containerFl;
    this.titleCancel = titleCancel;
    this.titleComplete = titleComplete;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout.activity_select_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still naming it. For example, if title_tv is absent the
    // message names title_tv, and top_bg and top_view are never searched.
    missingId: {
      id = Resources2.Id.container_fl;
      FrameLayout containerFl = ViewBindings.findChildViewById(rootView, id);
      if (containerFl == null) {
        break missingId;
      }

      id = Resources2.Id.title_cancel;
      TextView titleCancel = ViewBindings.findChildViewById(rootView, id);
      if (titleCancel == null) {
        break missingId;
      }

      id = Resources2.Id.title_complete;
      TextView titleComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleComplete == null) {
        break missingId;
      }

      id = Resources2.Id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException even
      // after all six lookups pass.
      return new ActivitySelectGroupMemberBinding((ConstraintLayout) rootView, containerFl,
          titleCancel, titleComplete, titleTv, topBg, topView);
    }
    // Reached only through a break, so id is the absent view's id, turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
