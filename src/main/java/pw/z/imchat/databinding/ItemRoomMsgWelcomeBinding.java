/*
 * Binds the item_room_msg_welcome layout, a FrameLayout root with one message text view. Both
 * inflate overloads end in bind, which finds that view by id and wraps it with the root, or throws
 * with the id's resource name.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemRoomMsgWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  private ItemRoomMsgWelcomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMsgWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomMsgWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the conditional addView
    // attaches the root and needs parent to be non-null.
    View root = inflater.inflate(Resources2.Layout.item_room_msg_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomMsgWelcomeBinding bind(@NonNull View rootView) {
    // The single required view is checked directly; a missing msg_content_tv stops binding before
    // any holder exists.
    int id = Resources2.Id.msg_content_tv;
    TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
    if (msgContentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }

    // The root must be a FrameLayout, so a tree whose root is a LinearLayout fails the cast here.
    return new ItemRoomMsgWelcomeBinding((FrameLayout) rootView, msgContentTv);
  }
}
