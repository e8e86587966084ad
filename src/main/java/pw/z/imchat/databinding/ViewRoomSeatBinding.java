/*
 * Binds the room-seat layout. inflate produces a root view, and bind looks up seven child views by
 * id, including an SVGAImageView, then wraps them with the root in an immutable holder. bind
 * throws with the first missing id, so a returned instance has every field set.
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

import com.opensource.svgaplayer.SVGAImageView;

import pw.imchat.Resources2;

public final class ViewRoomSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final SVGAImageView micSvga;

  @NonNull
  public final TextView seatBossNameplate;

  @NonNull
  public final ImageView seatHeadIv;

  @NonNull
  public final TextView seatHostNameplate;

  @NonNull
  public final TextView seatNickTv;

  @NonNull
  public final TextView seatNumberTv;

  /**
   * Reached only from bind, once all seven lookups are non-null.
   */
  private ViewRoomSeatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarFrame,
      @NonNull SVGAImageView micSvga, @NonNull TextView seatBossNameplate,
      @NonNull ImageView seatHeadIv, @NonNull TextView seatHostNameplate,
      @NonNull TextView seatNickTv, @NonNull TextView seatNumberTv) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.micSvga = micSvga;
    this.seatBossNameplate = seatBossNameplate;
    this.seatHeadIv = seatHeadIv;
    this.seatHostNameplate = seatHostNameplate;
    this.seatNickTv = seatNickTv;
    this.seatNumberTv = seatNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent as true needs a non-null parent. The view is inflated unattached and then
   * added, so bind always receives the layout's root.
   */
  @NonNull
  public static ViewRoomSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for that container.
    View root = inflater.inflate(Resources2.Layout.view_room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in order, from avatar_frame through seat_number_tv, and stops at the first
   * miss. For example, if mic_svga is absent, only avatar_frame is found, id holds mic_svga, and
   * the five lookups after it are skipped.
   */
  @NonNull
  public static ViewRoomSeatBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // break leaves this block and skips the return, so control reaches the throw with id set to
    // the lookup that failed.
    missingId: {
      id = Resources2.Id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = Resources2.Id.mic_svga;
      SVGAImageView micSvga = ViewBindings.findChildViewById(rootView, id);
      if (micSvga == null) {
        break missingId;
      }

      id = Resources2.Id.seat_boss_nameplate;
      TextView seatBossNameplate = ViewBindings.findChildViewById(rootView, id);
      if (seatBossNameplate == null) {
        break missingId;
      }

      id = Resources2.Id.seat_head_iv;
      ImageView seatHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (seatHeadIv == null) {
        break missingId;
      }

      id = Resources2.Id.seat_host_nameplate;
      TextView seatHostNameplate = ViewBindings.findChildViewById(rootView, id);
      if (seatHostNameplate == null) {
        break missingId;
      }

      id = Resources2.Id.seat_nick_tv;
      TextView seatNickTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNickTv == null) {
        break missingId;
      }

      id = Resources2.Id.seat_number_tv;
      TextView seatNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumberTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ViewRoomSeatBinding((ConstraintLayout) rootView, avatarFrame, micSvga,
          seatBossNameplate, seatHeadIv, seatHostNameplate, seatNickTv, seatNumberTv);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
