/*
 * Holds the four views of the item_group layout under a ConstraintLayout root: groupAvatar, a
 * CombinedAvatarRecyclerView, the groupItemCl container, and the text views groupName and
 * groupUserCount. Both inflate overloads end in bind. bind resolves the children in a fixed order
 * and either builds the holder or throws for the first id it cannot find. Callers fill the views
 * through the public final fields.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;
import pw.z.imchat.view.CombinedAvatarRecyclerView;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CombinedAvatarRecyclerView groupAvatar;

  @NonNull
  public final ConstraintLayout groupItemCl;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupUserCount;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CombinedAvatarRecyclerView groupAvatar, @NonNull ConstraintLayout groupItemCl,
      @NonNull TextView groupName, @NonNull TextView groupUserCount) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupItemCl = groupItemCl;
    this.groupName = groupName;
    this.groupUserCount = groupUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_group, parent, false);
    // The root is added here, after inflation, so bind still receives the item root and not
    // parent; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the absent view. With
    // group_avatar present and group_item_cl missing, the message names group_item_cl and the name
    // and count lookups never run.
    missingId: {
      id = Resources2.Id.group_avatar;
      CombinedAvatarRecyclerView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.group_item_cl;
      ConstraintLayout groupItemCl = ViewBindings.findChildViewById(rootView, id);
      if (groupItemCl == null) {
        break missingId;
      }

      id = Resources2.Id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = Resources2.Id.group_user_count;
      TextView groupUserCount = ViewBindings.findChildViewById(rootView, id);
      if (groupUserCount == null) {
        break missingId;
      }

      return new ItemGroupBinding((ConstraintLayout) rootView, groupAvatar, groupItemCl, groupName,
          groupUserCount);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException, which
    // then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
