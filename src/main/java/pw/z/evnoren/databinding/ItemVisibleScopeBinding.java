/*
 * Wraps an inflated item_visible_scope layout with typed references to a selection-mark image and
 * a label. The inflate methods build the tree and pass it to bind. bind looks up both children in
 * order and throws naming the first missing ID. If both are found, it returns a fixed holder
 * around the ConstraintLayout root.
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

import pw.z.evnoren.R;

public final class ItemVisibleScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisibleScopeSelected;

  @NonNull
  public final TextView tvVisibleScope;

  private ItemVisibleScopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisibleScopeSelected, @NonNull TextView tvVisibleScope) {
    this.rootView = rootView;
    this.ivVisibleScopeSelected = ivVisibleScopeSelected;
    this.tvVisibleScope = tvVisibleScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisibleScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visible_scope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisibleScopeBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return with id still set to the failed lookup; for example, if
    // iv_visible_scope_selected exists but tv_visible_scope does not, the message ends in
    // tv_visible_scope.
    missingId: {
      id = R.id.iv_visible_scope_selected;
      ImageView ivVisibleScopeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleScopeSelected == null) {
        break missingId;
      }

      id = R.id.tv_visible_scope;
      // A view with this ID that is not a TextView fails with ClassCastException instead of being
      // reported as missing.
      TextView tvVisibleScope = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleScope == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails with ClassCastException here.
      return new ItemVisibleScopeBinding((ConstraintLayout) rootView, ivVisibleScopeSelected,
          tvVisibleScope);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
