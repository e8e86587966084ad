/*
 * Binds the dialog_channel_room_edit layout: a FrameLayout root holding a LinearLayout
 * parent_dialog and three TextViews, tv_cancel, tv_delete_room and tv_edit_room. inflate creates
 * the tree and passes the root to bind, which resolves the four children in that order. It returns
 * a binding only when all are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class DialogChannelRoomEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteRoom;

  @NonNull
  public final TextView tvEditRoom;

  private DialogChannelRoomEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvDeleteRoom, @NonNull TextView tvEditRoom) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCancel = tvCancel;
    this.tvDeleteRoom = tvDeleteRoom;
    this.tvEditRoom = tvEditRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would hand back the parent rather than
    // this layout's root, and bind must receive the root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_channel_room_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelRoomEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which view failed. With only
    // tv_edit_room absent, three lookups succeed and the message names tv_edit_room.
    missingId: {
      id = R.id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_room;
      TextView tvDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteRoom == null) {
        break missingId;
      }

      id = R.id.tv_edit_room;
      TextView tvEditRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditRoom == null) {
        break missingId;
      }

      return new DialogChannelRoomEditBinding((FrameLayout) rootView, parentDialog, tvCancel,
          tvDeleteRoom, tvEditRoom);
    }
    // The full resource name makes the missing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
