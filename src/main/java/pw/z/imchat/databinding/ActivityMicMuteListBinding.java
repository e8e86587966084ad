/*
 * Binds the activity_mic_mute_list layout to typed views. inflate creates the layout's view tree
 * and hands its root to bind, which resolves six required children by id, wraps the empty-state
 * include in its own binding, and only then calls the private constructor. Every field is
 * therefore set exactly once and is non-null. Any absent id aborts with a NullPointerException
 * that names the resource, so a layout edit that drops or renames an id surfaces the first time
 * this screen is bound.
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

import pw.z.baselibrary.databinding.LayoutEmptyBinding;
import pw.imchat.Resources2;

public final class ActivityMicMuteListBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its argument to ConstraintLayout, so the layout's top
   * element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * An included layout, so it is exposed as a nested binding instead of a View.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvTitle;

  private ActivityMicMuteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull LayoutEmptyBinding layoutEmpty, @NonNull RecyclerView rvList,
      @NonNull View topView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.rvList = rvList;
    this.topView = topView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicMuteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicMuteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; parent only supplies layout params, and
    // attaching is done explicitly below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(Resources2.Layout.activity_mic_mute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicMuteListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup jumps past the return to the error path, leaving id set to the view that was
    // not found.
    missingId: {
      id = Resources2.Id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = Resources2.Id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = Resources2.Id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it exists even if a later id
      // turns out to be missing and bind then throws.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = Resources2.Id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = Resources2.Id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = Resources2.Id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMicMuteListBinding((ConstraintLayout) rootView, clTitle, ivBack,
          binding_layoutEmpty, rvList, topView, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing rv_list
    // is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
