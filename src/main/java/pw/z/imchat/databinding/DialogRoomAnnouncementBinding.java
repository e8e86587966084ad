/*
 * Binds the three required children of the room-announcement dialog layout into typed fields,
 * using the same inflate-then-bind path as the other binding. Unlike there, parentDialog is a
 * looked-up child, not the root; the root must still be a FrameLayout.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DialogRoomAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvRoomManagement;

  /**
   * Reachable only from bind, which guarantees all three views are non-null before calling it.
   */
  private DialogRoomAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull NestedScrollView svContent,
      @NonNull TextView tvRoomManagement) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.svContent = svContent;
    this.tvRoomManagement = tvRoomManagement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources2.Layout.dialog_room_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomAnnouncementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out with id set to the view just tried; lookups search descendants
    // only.
    missingId: {
      id = Resources2.Id.parent_dialog;
      LinearLayout parentDialog = ViewBindings.findChildViewById(rootView, id);
      if (parentDialog == null) {
        break missingId;
      }

      id = Resources2.Id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = Resources2.Id.tv_room_management;
      TextView tvRoomManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomManagement == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogRoomAnnouncementBinding((FrameLayout) rootView, parentDialog, svContent,
          tvRoomManagement);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
