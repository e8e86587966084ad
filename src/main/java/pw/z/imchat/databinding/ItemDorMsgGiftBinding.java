/*
 * Binds a gift message row: a LinearLayout root holding an avatar ImageView and a message
 * TextView, both required. The inflate overloads produce the root and pass it to bind, which
 * resolves the two children by ID and either returns a binding or throws.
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

public final class ItemDorMsgGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final TextView msgContentTv;

  private ItemDorMsgGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDorMsgGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDorMsgGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_dor_msg_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDorMsgGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view. Because id is reassigned
    // before each lookup, the message names that view: a layout lacking avatar_iv reports
    // avatar_iv even if msg_content_tv is also absent.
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

      return new ItemDorMsgGiftBinding((LinearLayout) rootView, avatarIv, msgContentTv);
    }
    // getResourceName yields the full package:type/entry name, which is used only to build the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
