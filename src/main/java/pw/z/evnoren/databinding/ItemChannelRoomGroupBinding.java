/*
 * Binds the item_channel_room_group layout, a ConstraintLayout root holding two image views and a
 * name label, to typed fields. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up the three children in order and either returns a complete instance or throws
 * naming the first child that is absent.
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

public final class ItemChannelRoomGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelRoomGroupAdd;

  @NonNull
  public final ImageView ivChannelRoomGroupArrow;

  @NonNull
  public final TextView tvChannelRoomGroupName;

  private ItemChannelRoomGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelRoomGroupAdd, @NonNull ImageView ivChannelRoomGroupArrow,
      @NonNull TextView tvChannelRoomGroupName) {
    this.rootView = rootView;
    this.ivChannelRoomGroupAdd = ivChannelRoomGroupAdd;
    this.ivChannelRoomGroupArrow = ivChannelRoomGroupArrow;
    this.tvChannelRoomGroupName = tvChannelRoomGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelRoomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelRoomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams for the root. Attaching is done separately
    // so that bind receives the layout root and not the container.
    View root = inflater.inflate(R.layout.item_channel_room_group, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelRoomGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the lookup that failed. For example, if the add icon exists but the
    // arrow does not, the message names R.id.iv_channel_room_group_arrow and the name label is
    // never searched.
    missingId: {
      id = R.id.iv_channel_room_group_add;
      ImageView ivChannelRoomGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelRoomGroupAdd == null) {
        break missingId;
      }

      id = R.id.iv_channel_room_group_arrow;
      ImageView ivChannelRoomGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelRoomGroupArrow == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_group_name;
      TextView tvChannelRoomGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomGroupName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all three children
      // have been found.
      return new ItemChannelRoomGroupBinding((ConstraintLayout) rootView, ivChannelRoomGroupAdd,
          ivChannelRoomGroupArrow, tvChannelRoomGroupName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
