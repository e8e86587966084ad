/*
 * Wraps an inflated item_upload_service_pic layout and keeps typed references to its close icon
 * and rounded photo view. The inflate methods build the tree and pass it to bind, which looks up
 * both children under the root FrameLayout. It throws on the first one it cannot find, or returns
 * a fixed holder for callers to read.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemUploadServicePicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundCornerImageView ivPhoto;

  private ItemUploadServicePicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundCornerImageView ivPhoto) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadServicePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadServicePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_service_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadServicePicBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order ivClose, then ivPhoto, so if both are absent only ivClose is
      // named in the exception.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      // The view's type is taken from this assignment; a view with this ID but another class fails
      // with ClassCastException, not the missing-view error.
      RoundCornerImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemUploadServicePicBinding((FrameLayout) rootView, ivClose, ivPhoto);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
