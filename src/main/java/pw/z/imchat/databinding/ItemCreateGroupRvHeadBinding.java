/*
 * Gives typed access to the item_create_group_rv_head layout: two RelativeLayout children, a plain
 * View and a title text under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind resolves the four children by id in order and either constructs the binding or throws for
 * the first one missing.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.R;

/**
 * A view binding class for the layout item_create_group_rv_head.
 */
public final class ItemCreateGroupRvHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout checkExistingGroupRl;

  /**
   * Declared as View, so a view of any class with id check_in_group_friend_line satisfies the
   * lookup. The other fields need a RelativeLayout or TextView at their ids, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final View checkInGroupFriendLine;

  @NonNull
  public final RelativeLayout checkInGroupFriendRl;

  @NonNull
  public final TextView createNewGroupTitle;

  private ItemCreateGroupRvHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout checkExistingGroupRl, @NonNull View checkInGroupFriendLine,
      @NonNull RelativeLayout checkInGroupFriendRl, @NonNull TextView createNewGroupTitle) {
    this.rootView = rootView;
    this.checkExistingGroupRl = checkExistingGroupRl;
    this.checkInGroupFriendLine = checkInGroupFriendLine;
    this.checkInGroupFriendRl = checkInGroupFriendRl;
    this.createNewGroupTitle = createNewGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupRvHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemCreateGroupRvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the inflated root; the addView below
    // handles attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_create_group_rv_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupRvHeadBinding bind(@NonNull View rootView) {
    // id is only assigned when a lookup fails. The compiler accepts reading it after the block
    // because every break follows an assignment and the only normal exit is the return.
    int id;
    missingId: {
      RelativeLayout checkExistingGroupRl = ViewBindings.findChildViewById(rootView, R.id.check_existing_group_rl);
      if (checkExistingGroupRl == null) {
        id = R.id.check_existing_group_rl;
        break missingId;
      }
      View checkInGroupFriendLine = ViewBindings.findChildViewById(rootView, R.id.check_in_group_friend_line);
      if (checkInGroupFriendLine == null) {
        id = R.id.check_in_group_friend_line;
        break missingId;
      }
      RelativeLayout checkInGroupFriendRl = ViewBindings.findChildViewById(rootView, R.id.check_in_group_friend_rl);
      if (checkInGroupFriendRl == null) {
        id = R.id.check_in_group_friend_rl;
        break missingId;
      }
      TextView createNewGroupTitle = ViewBindings.findChildViewById(rootView, R.id.create_new_group_title);
      if (createNewGroupTitle == null) {
        id = R.id.create_new_group_title;
        break missingId;
      }
      // Reached only when all four lookups returned non-null views, which keeps every field
      // @NonNull.
      return new ItemCreateGroupRvHeadBinding((ConstraintLayout) rootView, checkExistingGroupRl,
          checkInGroupFriendLine, checkInGroupFriendRl, createNewGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
