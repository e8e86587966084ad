/*
 * Gives typed access to the item_chat_in_room layout, which holds plain images, a
 * CircularImageView, an SVGAImageView and a text view under a ConstraintLayout root. inflate
 * creates the tree and hands its root to bind. bind looks up each child by id and either returns a
 * fully filled binding or throws, naming the first missing id.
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

import pw.imchat.R;
import pw.z.imchat.view.CircularImageView;

/**
 * A view binding class for the layout item_chat_in_room.
 */
public final class ItemChatInRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatInRoomAvatarBg;

  /**
   * Typed as CircularImageView, so the view found under iv_avatar must be of that class; a view of
   * another class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivInRoomArrow;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TextView tvRoomInfo;

  private ItemChatInRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chatInRoomAvatarBg, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivInRoomArrow, @NonNull SVGAImageView svgaImageView,
      @NonNull TextView tvRoomInfo) {
    this.rootView = rootView;
    this.chatInRoomAvatarBg = chatInRoomAvatarBg;
    this.ivAvatar = ivAvatar;
    this.ivInRoomArrow = ivInRoomArrow;
    this.svgaImageView = svgaImageView;
    this.tvRoomInfo = tvRoomInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this class's layout in the given context.

   *
   * @param parent The parent to attach this view to, optional
   * @param attachToParent Whether to attach the inflated view to the provided parent
   */
  @NonNull
  public static ItemChatInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards keeps bind working on the layout's own
    // root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_chat_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The five lookups run in declaration order, and the first that returns null sets id and
      // skips the rest. For example, a layout lacking only svga_image_view fails after three
      // successful lookups.
      ImageView chatInRoomAvatarBg = ViewBindings.findChildViewById(rootView, R.id.chat_in_room_avatar_bg);
      if (chatInRoomAvatarBg == null) {
        id = R.id.chat_in_room_avatar_bg;
        break missingId;
      }
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      ImageView ivInRoomArrow = ViewBindings.findChildViewById(rootView, R.id.iv_in_room_arrow);
      if (ivInRoomArrow == null) {
        id = R.id.iv_in_room_arrow;
        break missingId;
      }
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, R.id.svga_image_view);
      if (svgaImageView == null) {
        id = R.id.svga_image_view;
        break missingId;
      }
      TextView tvRoomInfo = ViewBindings.findChildViewById(rootView, R.id.tv_room_info);
      if (tvRoomInfo == null) {
        id = R.id.tv_room_info;
        break missingId;
      }
      return new ItemChatInRoomBinding((ConstraintLayout) rootView, chatInRoomAvatarBg, ivAvatar,
          ivInRoomArrow, svgaImageView, tvRoomInfo);
    }
    // Converts the recorded id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
