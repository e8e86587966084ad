/*
 * Binds a normal chat message row: a LinearLayout root with an avatar ImageView, a message
 * TextView and a sender nickname TextView, all required. inflate builds the root and bind resolves
 * the three children by ID, checking them in a fixed order. An instance is returned only when
 * every child was found.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemDorMsgNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView msgContentTv;

  @NonNull
  public final TextView sendNick;

  private ItemDorMsgNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView msgContentTv, @NonNull TextView sendNick) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.msgContentTv = msgContentTv;
    this.sendNick = sendNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorMsgNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorMsgNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_dor_msg_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorMsgNormalBinding bind(@NonNull View rootView) {
    int id;
    // Checks run avatar, then content, then nickname; the first null breaks out, and later views
    // are not looked up.
    missingId: {
      id = Resources2.Id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = Resources2.Id.msg_content_tv;
      TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
      if (msgContentTv == null) {
        break missingId;
      }

      id = Resources2.Id.send_nick;
      TextView sendNick = ViewBindings.findChildViewById(rootView, id);
      if (sendNick == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException
      // even though all three children were found.
      return new ItemDorMsgNormalBinding((LinearLayout) rootView, avatarIv, msgContentTv, sendNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
