/*
 * Binds a seat layout's six children: a bottom image, an avatar image, two baseline containers, an
 * inner ConstraintLayout and a seat number text view. inflate builds the tree and calls bind. bind
 * finds each child in a fixed order below the root, or throws naming the first missing id, so any
 * instance it returns has all six set.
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

import com.google.android.material.internal.BaselineLayout;

import pw.imchat.Resources2;

/**
 * Two ConstraintLayouts appear here, the root and the seat avatar container, and they must not be
 * confused.
 */
public final class ViewDoroomSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView doroomSeatBottom;

  @NonNull
  public final ImageView seatAvatar;

  @NonNull
  public final BaselineLayout seatAvatarBaseline;

  /**
   * A ConstraintLayout child distinct from rootView; it is found by id below the root and is never
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout seatAvatarContainer;

  @NonNull
  public final BaselineLayout seatNumberBaseline;

  @NonNull
  public final TextView seatNumberTv;

  private ViewDoroomSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView doroomSeatBottom, @NonNull ImageView seatAvatar,
      @NonNull BaselineLayout seatAvatarBaseline,
      @NonNull ConstraintLayout seatAvatarContainer,
      @NonNull BaselineLayout seatNumberBaseline, @NonNull TextView seatNumberTv) {
    this.rootView = rootView;
    this.doroomSeatBottom = doroomSeatBottom;
    this.seatAvatar = seatAvatar;
    this.seatAvatarBaseline = seatAvatarBaseline;
    this.seatAvatarContainer = seatAvatarContainer;
    this.seatNumberBaseline = seatNumberBaseline;
    this.seatNumberTv = seatNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoroomSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the caller supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoroomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the attachToParent flag is honoured below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(Resources2.Layout.view_doroom_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoroomSeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: with doroom_seat_bottom and seat_avatar present but seat_avatar_baseline missing,
    // the third check breaks, id is seat_avatar_baseline, and the container and number lookups are
    // skipped.
    missingId: {
      id = Resources2.Id.doroom_seat_bottom;
      ImageView doroomSeatBottom = ViewBindings.findChildViewById(rootView, id);
      if (doroomSeatBottom == null) {
        break missingId;
      }

      id = Resources2.Id.seat_avatar;
      ImageView seatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.seat_avatar_baseline;
      BaselineLayout seatAvatarBaseline = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatarBaseline == null) {
        break missingId;
      }

      id = Resources2.Id.seat_avatar_container;
      ConstraintLayout seatAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatAvatarContainer == null) {
        break missingId;
      }

      id = Resources2.Id.seat_number_baseline;
      BaselineLayout seatNumberBaseline = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberBaseline == null) {
        break missingId;
      }

      id = Resources2.Id.seat_number_tv;
      TextView seatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewDoroomSeatBinding((ConstraintLayout) rootView, doroomSeatBottom, seatAvatar,
          seatAvatarBaseline, seatAvatarContainer, seatNumberBaseline, seatNumberTv);
    }
    // id is the one whose lookup failed, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
