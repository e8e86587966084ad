/*
 * Binds the item_room_gift_seat layout: two seat-label texts, a seat avatar image and a seat
 * number text under a ConstraintLayout root. The inflate overloads create the tree and call bind.
 * bind resolves the four ids in field order and constructs the holder only when all are present.
 * Otherwise it throws with the first missing id's name.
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

import pw.imchat.Resources2;

public final class ItemRoomGiftSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bossSeat;

  @NonNull
  public final TextView hostSeat;

  @NonNull
  public final ImageView seatAvatar;

  @NonNull
  public final TextView seatNumber;

  private ItemRoomGiftSeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bossSeat,
      @NonNull TextView hostSeat, @NonNull ImageView seatAvatar, @NonNull TextView seatNumber) {
    this.rootView = rootView;
    this.bossSeat = bossSeat;
    this.hostSeat = hostSeat;
    this.seatAvatar = seatAvatar;
    this.seatNumber = seatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGiftSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGiftSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens afterwards and needs
    // a non-null parent when requested.
    View root = inflater.inflate(Resources2.Layout.item_room_gift_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGiftSeatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The lookup order is boss_seat, host_seat, seat_avatar, seat_number. The first null breaks
    // out with id still set to that view, so later ids are skipped.
    missingId: {
      id = Resources2.Id.boss_seat;
      TextView bossSeat = ViewBindings.findChildViewById(rootView, id);
      if (bossSeat == null) {
        break missingId;
      }

      id = Resources2.Id.host_seat;
      TextView hostSeat = ViewBindings.findChildViewById(rootView, id);
      if (hostSeat == null) {
        break missingId;
      }

      id = Resources2.Id.seat_avatar;
      // The view under seat_avatar must be an ImageView or a subclass to match the declared type.
      ImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.seat_number;
      TextView seatNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatNumber == null) {
        break missingId;
      }

      // Constructed only after all four checks pass, so every public field in the holder is
      // non-null.
      return new ItemRoomGiftSeatBinding((ConstraintLayout) rootView, bossSeat, hostSeat,
          seatAvatar, seatNumber);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
