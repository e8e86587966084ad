/*
 * Binds the three TextViews of the dialog_room_top_more layout, found under top_action_close,
 * top_action_foldup and top_action_share, to final fields on an object whose root is a
 * FrameLayout. Both inflate methods inflate the layout detached and finish in bind. bind looks up
 * each id in turn and throws a NullPointerException naming the first one absent.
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

public final class DialogRoomTopMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topActionClose;

  @NonNull
  public final TextView topActionFoldup;

  @NonNull
  public final TextView topActionShare;

  /**
   * Private; only bind calls it, after all three lookups succeed.
   */
  private DialogRoomTopMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView topActionClose,
      @NonNull TextView topActionFoldup, @NonNull TextView topActionShare) {
    this.rootView = rootView;
    this.topActionClose = topActionClose;
    this.topActionFoldup = topActionFoldup;
    this.topActionShare = topActionShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTopMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomTopMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, if
    // asked, happens separately and requires a non-null parent.
    View root = inflater.inflate(Resources2.Layout.dialog_room_top_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomTopMoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the missing view's id, so the message below
    // names that view.
    missingId: {
      id = Resources2.Id.top_action_close;
      TextView topActionClose = ViewBindings.findChildViewById(rootView, id);
      if (topActionClose == null) {
        break missingId;
      }

      id = Resources2.Id.top_action_foldup;
      TextView topActionFoldup = ViewBindings.findChildViewById(rootView, id);
      if (topActionFoldup == null) {
        break missingId;
      }

      id = Resources2.Id.top_action_share;
      TextView topActionShare = ViewBindings.findChildViewById(rootView, id);
      if (topActionShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogRoomTopMoreBinding((FrameLayout) rootView, topActionClose, topActionFoldup,
          topActionShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
