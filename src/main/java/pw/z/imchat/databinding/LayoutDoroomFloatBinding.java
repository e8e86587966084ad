/*
 * Binds a small floating layout holding two image views, one for an avatar and one for closing, to
 * typed fields. inflate produces the tree, and bind confirms both images exist below the root
 * before constructing the object. If either is missing, bind throws with that id's name.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class LayoutDoroomFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingAvatar;

  @NonNull
  public final ImageView floatingClose;

  /**
   * Private, so the only way to get an instance is through bind's checks.
   */
  private LayoutDoroomFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingAvatar, @NonNull ImageView floatingClose) {
    this.rootView = rootView;
    this.floatingAvatar = floatingAvatar;
    this.floatingClose = floatingClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDoroomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the caller sets layout
    // params when placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDoroomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so bind always receives the inflated root itself, not
    // the parent.
    View root = inflater.inflate(Resources2.Layout.layout_doroom_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDoroomFloatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If floating_avatar is found but floating_close is not, control leaves the block with id set
    // to floating_close and skips the return.
    missingId: {
      id = Resources2.Id.floating_avatar;
      ImageView floatingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatingAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.floating_close;
      ImageView floatingClose = ViewBindings.findChildViewById(rootView, id);
      if (floatingClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDoroomFloatBinding((ConstraintLayout) rootView, floatingAvatar,
          floatingClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
