/*
 * Binds the dialog_channel_group_edit layout: a FrameLayout root with a LinearLayout parent_dialog
 * and five TextViews. Callers either inflate, which builds the tree and forwards the root, or call
 * bind on an existing view. bind resolves the six children in a fixed order and fails at the first
 * one missing, so a returned binding always has every field set.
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

public final class DialogChannelGroupEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChangeGroupName;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvDeleteGroup;

  /**
   * Private so that the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogChannelGroupEditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCancel,
      @NonNull TextView tvChangeGroupName, @NonNull TextView tvCreateGroup,
      @NonNull TextView tvCreateRoom, @NonNull TextView tvDeleteGroup) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCancel = tvCancel;
    this.tvChangeGroupName = tvChangeGroupName;
    this.tvCreateGroup = tvCreateGroup;
    this.tvCreateRoom = tvCreateRoom;
    this.tvDeleteGroup = tvDeleteGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChannelGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes are not
    // resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChannelGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_channel_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChannelGroupEditBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing lookup. For example, if parent_dialog and tv_cancel resolve
    // but tv_change_group_name does not, the remaining three lookups are skipped and the exception
    // names tv_change_group_name.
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

      id = R.id.tv_change_group_name;
      TextView tvChangeGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeGroupName == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView tvCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroup == null) {
        break missingId;
      }

      id = R.id.tv_create_room;
      TextView tvCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateRoom == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new DialogChannelGroupEditBinding((FrameLayout) rootView, parentDialog, tvCancel,
          tvChangeGroupName, tvCreateGroup, tvCreateRoom, tvDeleteGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
