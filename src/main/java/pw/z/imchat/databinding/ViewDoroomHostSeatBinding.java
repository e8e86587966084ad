/*
 * Binds the host seat layout's six children to typed fields: four image views, a name text view
 * and an animation view. inflate creates the tree and hands it to bind. bind fetches the children
 * in a fixed order and throws at the first missing one, so a returned binding always has every
 * field set. The binding keeps references only and holds no other state.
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

/**
 * Fields are final and set once in the constructor; rebinding a different tree needs a new
 * instance.
 */
public final class ViewDoroomHostSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final ImageView hostAvatar;

  @NonNull
  public final ImageView hostAvatarBg;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final ImageView hostSeatBottom;

  /**
   * Uses the same mic_svga id as the boss seat layout; lookup is limited to this root's subtree,
   * so the two do not collide.
   */
  @NonNull
  public final SVGAImageView micSvga;

  private ViewDoroomHostSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarFrame, @NonNull ImageView hostAvatar,
      @NonNull ImageView hostAvatarBg, @NonNull TextView hostNameTv,
      @NonNull ImageView hostSeatBottom, @NonNull SVGAImageView micSvga) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.hostAvatar = hostAvatar;
    this.hostAvatarBg = hostAvatarBg;
    this.hostNameTv = hostNameTv;
    this.hostSeatBottom = hostSeatBottom;
    this.micSvga = micSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoroomHostSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoroomHostSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout.view_doroom_host_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoroomHostSeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: avatar_frame, host_avatar and host_avatar_bg found, host_name_tv missing; the
    // fourth check breaks, the remaining two lookups never run, and the exception names
    // host_name_tv.
    missingId: {
      id = Resources2.Id.avatar_frame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = Resources2.Id.host_avatar;
      ImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.host_avatar_bg;
      ImageView hostAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatarBg == null) {
        break missingId;
      }

      id = Resources2.Id.host_name_tv;
      TextView hostNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = Resources2.Id.host_seat_bottom;
      ImageView hostSeatBottom = ViewBindings.findChildViewById(rootView, id);
      if (hostSeatBottom == null) {
        break missingId;
      }

      id = Resources2.Id.mic_svga;
      SVGAImageView micSvga = ViewBindings.findChildViewById(rootView, id);
      if (micSvga == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewDoroomHostSeatBinding((ConstraintLayout) rootView, avatarFrame, hostAvatar,
          hostAvatarBg, hostNameTv, hostSeatBottom, micSvga);
    }
    // getResourceName throws Resources.NotFoundException if the id is not defined in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
