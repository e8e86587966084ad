/*
 * Binds the item_mic_ban layout: a ConstraintLayout root holding a RoundCornerImageView avatar and
 * two text views, tvNickname and tvCancelQueue. inflate creates the tree and calls bind. bind
 * looks the three children up by id in avatar, cancel-queue, nickname order and returns the holder
 * only when all of them are present.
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

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.imchat.Resources2;

public final class ItemMicBanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final TextView tvCancelQueue;

  @NonNull
  public final TextView tvNickname;

  private ItemMicBanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivAvatar, @NonNull TextView tvCancelQueue,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancelQueue = tvCancelQueue;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent so the root gets layout parameters for that parent type. Attach
    // stays false so the call returns this item's root.
    View root = inflater.inflate(Resources2.Layout.item_mic_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicBanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_avatar is found but is not a RoundCornerImageView, the assignment from the generic
      // lookup throws ClassCastException rather than reaching the missing-id path.
      id = Resources2.Id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = Resources2.Id.tv_cancel_queue;
      TextView tvCancelQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelQueue == null) {
        break missingId;
      }

      id = Resources2.Id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root itself must be a ConstraintLayout
      // for this cast.
      return new ItemMicBanBinding((ConstraintLayout) rootView, ivAvatar, tvCancelQueue, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
