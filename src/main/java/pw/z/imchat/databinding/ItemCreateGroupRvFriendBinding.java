/*
 * Binds the item_create_group_rv_friend layout: an avatar image, a checkbox image and a nickname
 * text inside a ConstraintLayout root. bind resolves the three children by id, reuses the root
 * itself as itemRoot, and throws on the first missing child. inflate feeds bind freshly inflated
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

/**
 * A view binding class for the layout item_create_group_rv_friend.
 */
public final class ItemCreateGroupRvFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView checkbox;

  /**
   * Same object as rootView, so itemRoot and getRoot() return the identical view.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView nicknameTv;

  private ItemCreateGroupRvFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImg, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView nicknameTv) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.checkbox = checkbox;
    this.itemRoot = itemRoot;
    this.nicknameTv = nicknameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupRvFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemCreateGroupRvFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_group_rv_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupRvFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go avatar_img, then checkbox, then nickname_tv; e.g. a missing checkbox reports
      // R.id.checkbox even if nickname_tv is also absent.
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, R.id.avatar_img);
      if (avatarImg == null) {
        id = R.id.avatar_img;
        break missingId;
      }
      ImageView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }
      // itemRoot comes from rootView by a cast, not a lookup, so it cannot be null and never takes
      // the missing-id path; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
      if (nicknameTv == null) {
        id = R.id.nickname_tv;
        break missingId;
      }
      return new ItemCreateGroupRvFriendBinding((ConstraintLayout) rootView, avatarImg, checkbox,
          itemRoot, nicknameTv);
    }
    // Runs only after a break and converts the recorded id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
