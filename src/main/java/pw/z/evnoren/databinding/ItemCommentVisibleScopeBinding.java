/*
 * Binds the item_comment_visible_scope layout, a label and a selection marker image under a
 * ConstraintLayout, to typed fields. inflate produces the tree, and bind looks up the marker first
 * and the label second. bind either returns a complete binding or throws with the first missing
 * id.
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

public final class ItemCommentVisibleScopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ImageView in the layout. bind fails with ClassCastException if the element with
   * this id is another type.
   */
  @NonNull
  public final ImageView ivVisibleScopeSelected;

  @NonNull
  public final TextView tvVisibleScope;

  private ItemCommentVisibleScopeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemCommentVisibleScopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentVisibleScopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done separately so that bind searches
    // the layout root and not the container.
    View root = inflater.inflate(R.layout.item_comment_visible_scope, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentVisibleScopeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // If iv_visible_scope_selected is absent, the break leaves id at that value, tv_visible_scope
    // is never searched, and the exception names the marker.
    missingId: {
      id = R.id.iv_visible_scope_selected;
      ImageView ivVisibleScopeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleScopeSelected == null) {
        break missingId;
      }

      id = R.id.tv_visible_scope;
      TextView tvVisibleScope = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleScope == null) {
        break missingId;
      }

      // The cast runs only after both children are found and requires the root to be a
      // ConstraintLayout.
      return new ItemCommentVisibleScopeBinding((ConstraintLayout) rootView,
          ivVisibleScopeSelected, tvVisibleScope);
    }
    // Resolves the failing id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
