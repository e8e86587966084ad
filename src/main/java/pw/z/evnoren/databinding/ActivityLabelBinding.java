/*
 * Binds the label-selection layout, whose FrameLayout root holds a title group with back and save
 * controls, a skip TextView, a NestedScrollView, a FlexboxLayout and two more label views. inflate
 * builds the tree from activity_label and passes the root to bind. bind resolves eight required
 * ids in a fixed order and throws at the first one missing. Callers reach every view through the
 * public final fields, and getRoot returns the FrameLayout.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import pw.z.evnoren.R;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FlexboxLayout flexboxUserLabels;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPleaseSelectLabel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvLabelForYou;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private constructor; every argument has already been checked non-null by bind.
   */
  private ActivityLabelBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clTitle, @NonNull FlexboxLayout flexboxUserLabels,
      @NonNull ImageView ivBack, @NonNull ImageView ivPleaseSelectLabel,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvLabelForYou,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clTitle = clTitle;
    this.flexboxUserLabels = flexboxUserLabels;
    this.ivBack = ivBack;
    this.ivPleaseSelectLabel = ivPleaseSelectLabel;
    this.nestedScrollView = nestedScrollView;
    this.tvLabelForYou = tvLabelForYou;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the View returned is the layout's own FrameLayout, not parent.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      // NullPointerException if this branch runs with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if both flexbox_user_labels and tv_skip are missing, id
      // already holds R.id.flexbox_user_labels when the loop of checks breaks, so only that name
      // appears in the message.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.flexbox_user_labels;
      FlexboxLayout flexboxUserLabels = ViewBindings.findChildViewById(rootView, id);
      if (flexboxUserLabels == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_please_select_label;
      ImageView ivPleaseSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPleaseSelectLabel == null) {
        break missingId;
      }

      // Declared as NestedScrollView, so a view with this id of an unrelated class would fail the
      // generic assignment with ClassCastException.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_label_for_you;
      TextView tvLabelForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelForYou == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ActivityLabelBinding((FrameLayout) rootView, btnSave, clTitle, flexboxUserLabels,
          ivBack, ivPleaseSelectLabel, nestedScrollView, tvLabelForYou, tvSkip);
    }
    // The message uses the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
