/*
 * Binds the item_channel_manage_room layout, a ConstraintLayout root holding an arrow ImageView,
 * an avatar ImageView and a room-name TextView. inflate turns the layout into a root view and
 * hands it to bind. bind resolves the three children by ID in declaration order and throws on the
 * first absent one, so fields are set only as a complete group.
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

public final class ItemChannelManageRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomArrow;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final TextView tvRoomName;

  private ItemChannelManageRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomArrow, @NonNull ImageView ivRoomAvatar,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivRoomArrow = ivRoomArrow;
    this.ivRoomAvatar = ivRoomAvatar;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelManageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached and no container shapes the
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelManageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot false keeps the return value the
    // item root for bind.
    View root = inflater.inflate(R.layout.item_channel_manage_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelManageRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_room_arrow;
      ImageView ivRoomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomArrow == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ImageView ivRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Every lookup above succeeded; the root must be a ConstraintLayout for this cast.
      return new ItemChannelManageRoomBinding((ConstraintLayout) rootView, ivRoomArrow, ivRoomAvatar,
          tvRoomName);
    }
    // For example, with iv_room_arrow present and iv_room_avatar missing, id was last set to
    // iv_room_avatar, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
