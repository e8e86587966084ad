/*
 * Binds the boss seat layout: an animation view, an image and a text view under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind looks up the three children in order and
 * either returns the finished binding or throws naming the first id it could not find.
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

public final class ViewDoroomBossSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the mic_svga id, the same id constant the host seat binding uses; ids only need to be
   * unique within one layout.
   */
  @NonNull
  public final SVGAImageView micSvga;

  @NonNull
  public final ImageView seatBossIv;

  @NonNull
  public final TextView seatBossTv;

  private ViewDoroomBossSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView micSvga, @NonNull ImageView seatBossIv, @NonNull TextView seatBossTv) {
    this.rootView = rootView;
    this.micSvga = micSvga;
    this.seatBossIv = seatBossIv;
    this.seatBossTv = seatBossTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoroomBossSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoroomBossSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(Resources2.Layout.view_doroom_boss_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoroomBossSeatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Example: if mic_svga and seat_boss_iv exist but seat_boss_tv does not, the third check
    // breaks with id equal to seat_boss_tv, and that name ends up in the exception.
    missingId: {
      id = Resources2.Id.mic_svga;
      SVGAImageView micSvga = ViewBindings.findChildViewById(rootView, id);
      if (micSvga == null) {
        break missingId;
      }

      id = Resources2.Id.seat_boss_iv;
      ImageView seatBossIv = ViewBindings.findChildViewById(rootView, id);
      if (seatBossIv == null) {
        break missingId;
      }

      id = Resources2.Id.seat_boss_tv;
      TextView seatBossTv = ViewBindings.findChildViewById(rootView, id);
      if (seatBossTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewDoroomBossSeatBinding((ConstraintLayout) rootView, micSvga, seatBossIv,
          seatBossTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
