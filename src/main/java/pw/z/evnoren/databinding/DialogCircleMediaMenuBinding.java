/*
 * Binds the dialog_circle_media_menu layout to typed fields: a FrameLayout root, one LinearLayout
 * and three TextViews found by id. Both inflate overloads lead into bind, which resolves every
 * view once and passes them to the private constructor. Callers therefore get either a binding
 * with all four child views set or an exception naming the first absent id. The fields are final,
 * so each binding stays tied to the one view tree it was built from.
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

public final class DialogCircleMediaMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout parentDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvVideo;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private DialogCircleMediaMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout parentDialog, @NonNull TextView tvCancel, @NonNull TextView tvPicture,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.parentDialog = parentDialog;
    this.tvCancel = tvCancel;
    this.tvPicture = tvPicture;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent; attaching is done by addView below, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_circle_media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleMediaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogCircleMediaMenuBinding((FrameLayout) rootView, parentDialog, tvCancel,
          tvPicture, tvVideo);
    }
    // Lookups run in alphabetical id order, so if both tv_picture and tv_video were absent, id
    // holds tv_picture and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
