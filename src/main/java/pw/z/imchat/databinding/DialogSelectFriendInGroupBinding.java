/*
 * Binds the dialog_select_friend_in_group layout, whose root is a ConstraintLayout, to typed
 * fields. The fields hold an ImageView under close_iv, two RecyclerViews under friends_rv and
 * group_rv, and a nested ConstraintLayout under title_cl. Either inflate method ends in bind,
 * which looks up the four ids in that order. It passes them to the private constructor once all
 * are found, and otherwise throws a NullPointerException naming the first missing resource.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DialogSelectFriendInGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * friendsRv and groupRv are separate RecyclerViews found only by id; swapping the two ids in the
   * layout would swap which field each list lands in, without any error here.
   */
  @NonNull
  public final RecyclerView friendsRv;

  @NonNull
  public final RecyclerView groupRv;

  @NonNull
  public final ConstraintLayout titleCl;

  private DialogSelectFriendInGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView friendsRv, @NonNull RecyclerView groupRv,
      @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.friendsRv = friendsRv;
    this.groupRv = groupRv;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFriendInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFriendInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(Resources2.Layout.dialog_select_friend_in_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFriendInGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id naming that view, so the constructor runs
    // only when all four are present.
    missingId: {
      id = Resources2.Id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = Resources2.Id.friends_rv;
      RecyclerView friendsRv = ViewBindings.findChildViewById(rootView, id);
      if (friendsRv == null) {
        break missingId;
      }

      id = Resources2.Id.group_rv;
      RecyclerView groupRv = ViewBindings.findChildViewById(rootView, id);
      if (groupRv == null) {
        break missingId;
      }

      id = Resources2.Id.title_cl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new DialogSelectFriendInGroupBinding((ConstraintLayout) rootView, closeIv, friendsRv,
          groupRv, titleCl);
    }
    // Reached only through a break; getResourceName converts the failed id to its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
