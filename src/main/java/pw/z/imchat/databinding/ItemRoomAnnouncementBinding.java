/*
 * Binds the item_room_announcement layout, a FrameLayout holding one message text view. The
 * inflate overloads create the tree and pass it to bind, which finds that view by id or throws
 * with its resource name.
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

public final class ItemRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  private ItemRoomAnnouncementBinding(@NonNull FrameLayout rootView,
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
  public static ItemRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root parent-specific layout params;
    // the conditional addView then needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout.item_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAnnouncementBinding bind(@NonNull View rootView) {
    // With one required view, a plain null check replaces the labeled block used for several
    // lookups.
    int id = Resources2.Id.msg_content_tv;
    TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
    if (msgContentTv == null) {
      // The id is turned into its resource name only on this failure path.
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }

    // The cast requires a FrameLayout root; the same id is also bound by other holders whose roots
    // differ.
    return new ItemRoomAnnouncementBinding((FrameLayout) rootView, msgContentTv);
  }
}
