/*
 * Binds a gift-wall item layout: a FrameLayout root with one required ImageView for the gift icon.
 * The single-argument inflate delegates to the three-argument form, which inflates, optionally
 * attaches, and then calls bind to resolve the icon by ID.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemDoRoomInfoGiftWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  private ItemDoRoomInfoGiftWallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGiftIcon) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoRoomInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoRoomInfoGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_do_room_info_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoRoomInfoGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control breaks out of this block with id still holding the failing ID, so
    // the exception below can name it.
    missingId: {
      id = Resources2.Id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout; that check
      // happens only after the icon lookup has succeeded.
      return new ItemDoRoomInfoGiftWallBinding((FrameLayout) rootView, ivGiftIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
