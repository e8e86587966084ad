/*
 * Binds the bottom "more" dialog layout, whose root is a FrameLayout, to typed fields for its four
 * text views. Both inflate variants end in bind, which checks each text view by id in a fixed
 * order. It builds the binding only when all four exist and otherwise throws a
 * NullPointerException naming the first missing id. parentDialog is not looked up: it is the root
 * cast to FrameLayout, so parentDialog and getRoot return the same object.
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

public final class DialogRoomBottomMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentDialog;

  @NonNull
  public final TextView tvBannedList;

  @NonNull
  public final TextView tvBannedSpeechList;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoomManagement;

  private DialogRoomBottomMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentDialog, @NonNull TextView tvBannedList,
      @NonNull TextView tvBannedSpeechList, @NonNull TextView tvReport,
      @NonNull TextView tvRoomManagement) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvBannedList = tvBannedList;
    this.tvBannedSpeechList = tvBannedSpeechList;
    this.tvReport = tvReport;
    this.tvRoomManagement = tvRoomManagement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBottomMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBottomMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens through addView, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(Resources2.Layout.dialog_room_bottom_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBottomMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view error.
      FrameLayout parentDialog = (FrameLayout) rootView;

      id = Resources2.Id.tv_banned_list;
      TextView tvBannedList = ViewBindings.findChildViewById(rootView, id);
      if (tvBannedList == null) {
        break missingId;
      }

      id = Resources2.Id.tv_banned_speech_list;
      TextView tvBannedSpeechList = ViewBindings.findChildViewById(rootView, id);
      if (tvBannedSpeechList == null) {
        break missingId;
      }

      id = Resources2.Id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = Resources2.Id.tv_room_management;
      TextView tvRoomManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagement == null) {
        break missingId;
      }

      // rootView and parentDialog are passed as the same reference. The cast here cannot fail,
      // because the same cast already succeeded at the top of the block.
      return new DialogRoomBottomMoreBinding((FrameLayout) rootView, parentDialog, tvBannedList,
          tvBannedSpeechList, tvReport, tvRoomManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
