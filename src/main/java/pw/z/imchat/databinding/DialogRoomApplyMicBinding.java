/*
 * Binds the apply-mic dialog layout to typed fields so callers can reach its views without
 * repeated id lookups. Both inflate variants end in bind, and bind can also be called on a root
 * that already exists. bind resolves six child views by id, and the private constructor runs only
 * when all of them are found, so every field of a returned object is non-null. A missing view
 * stops binding with a NullPointerException that names that view's resource.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class DialogRoomApplyMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyListTitle;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView listRv;

  private DialogRoomApplyMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyListTitle, @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
      @NonNull ConstraintLayout layoutEmpty, @NonNull View line, @NonNull RecyclerView listRv) {
    this.rootView = rootView;
    this.applyListTitle = applyListTitle;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.layoutEmpty = layoutEmpty;
    this.line = line;
    this.listRv = listRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomApplyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomApplyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit it, and the addView below does the attaching. When attachToParent is true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(Resources2.Layout.dialog_room_apply_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomApplyMicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the failed lookup.
    // For example, if empty_iv is absent, id is empty_iv and the title found just before it is
    // discarded.
    missingId: {
      id = Resources2.Id.apply_list_title;
      TextView applyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyListTitle == null) {
        break missingId;
      }

      id = Resources2.Id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = Resources2.Id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = Resources2.Id.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = Resources2.Id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = Resources2.Id.listRv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all six children were found.
      return new DialogRoomApplyMicBinding((ConstraintLayout) rootView, applyListTitle, emptyIv,
          emptyTv, layoutEmpty, line, listRv);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
