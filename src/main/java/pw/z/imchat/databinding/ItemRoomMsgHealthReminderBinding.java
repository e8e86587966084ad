/*
 * Binds the item_room_msg_health_reminder layout, a LinearLayout root with one message text view.
 * The inflate overloads build the tree and pass it to bind, which finds the view by id or throws
 * with its resource name.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemRoomMsgHealthReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  private ItemRoomMsgHealthReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMsgHealthReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMsgHealthReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it.
    // addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout.item_room_msg_health_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMsgHealthReminderBinding bind(@NonNull View rootView) {
    // One required view needs just one id and one null check, so no labeled block is used.
    int id = Resources2.Id.msg_content_tv;
    TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
    if (msgContentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }

    // The cast needs a LinearLayout root; a tree with a FrameLayout root fails here even though it
    // has the same msg_content_tv id.
    return new ItemRoomMsgHealthReminderBinding((LinearLayout) rootView, msgContentTv);
  }
}
