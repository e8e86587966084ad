/*
 * Binds the room moderation dialog layout to typed fields. These are text actions for moving off
 * mic, kicking out, cancelling, muting chat and banning from the room, plus a divider view.
 * inflate builds the tree and passes its root to bind. bind resolves all six children in a fixed
 * order and returns the holder only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id. The root ConstraintLayout is exposed only
 * through getRoot.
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

import pw.imchat.R;

public final class DialogDoroomProhibitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playRoomDownMic;

  @NonNull
  public final TextView playRoomKickOut;

  @NonNull
  public final TextView prohibitCancel;

  @NonNull
  public final TextView prohibitChat;

  /**
   * prohibitLine is typed as a plain View, so callers can use only base View methods on it without
   * casting.
   */
  @NonNull
  public final View prohibitLine;

  @NonNull
  public final TextView prohibitRoom;

  private DialogDoroomProhibitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playRoomDownMic, @NonNull TextView playRoomKickOut,
      @NonNull TextView prohibitCancel, @NonNull TextView prohibitChat, @NonNull View prohibitLine,
      @NonNull TextView prohibitRoom) {
    this.rootView = rootView;
    this.playRoomDownMic = playRoomDownMic;
    this.playRoomKickOut = playRoomKickOut;
    this.prohibitCancel = prohibitCancel;
    this.prohibitChat = prohibitChat;
    this.prohibitLine = prohibitLine;
    this.prohibitRoom = prohibitRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same root passed to bind, whether that root came from inflate or from a
    // caller's own tree.
    return rootView;
  }

  @NonNull
  public static DialogDoroomProhibitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoroomProhibitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the root handed to bind is the layout's own
    // top view. The parent is used only to derive layout params.
    View root = inflater.inflate(R.layout.dialog_doroom_prohibit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoroomProhibitBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups follow the order of the constructor parameters. If several views are missing,
      // only the first in this order is reported. For example, with prohibit_cancel and
      // prohibit_line both absent, the message names prohibit_cancel.
      id = R.id.play_room_down_mic;
      TextView playRoomDownMic = ViewBindings.findChildViewById(rootView, id);
      if (playRoomDownMic == null) {
        break missingId;
      }

      id = R.id.play_room_kick_out;
      TextView playRoomKickOut = ViewBindings.findChildViewById(rootView, id);
      if (playRoomKickOut == null) {
        break missingId;
      }

      id = R.id.prohibit_cancel;
      TextView prohibitCancel = ViewBindings.findChildViewById(rootView, id);
      if (prohibitCancel == null) {
        break missingId;
      }

      id = R.id.prohibit_chat;
      TextView prohibitChat = ViewBindings.findChildViewById(rootView, id);
      if (prohibitChat == null) {
        break missingId;
      }

      id = R.id.prohibit_line;
      // The divider is fetched as a plain View, so any view type carrying this id satisfies the
      // lookup.
      View prohibitLine = ViewBindings.findChildViewById(rootView, id);
      if (prohibitLine == null) {
        break missingId;
      }

      id = R.id.prohibit_room;
      TextView prohibitRoom = ViewBindings.findChildViewById(rootView, id);
      if (prohibitRoom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. A root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new DialogDoroomProhibitBinding((ConstraintLayout) rootView, playRoomDownMic,
          playRoomKickOut, prohibitCancel, prohibitChat, prohibitLine, prohibitRoom);
    }
    // getResourceName turns the numeric id into its full package, type and entry name. For
    // example, a missing prohibit_room produces a message ending in that qualified name, not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
