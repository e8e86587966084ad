/*
 * Holds only the root FrameLayout of the item_upload_service_pic_add layout, which exposes no
 * child views; inflate builds the tree and bind just wraps its root.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

public final class ItemUploadServicePicAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemUploadServicePicAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadServicePicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadServicePicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_service_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadServicePicAddBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView, despite
    // the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails with ClassCastException.
    return new ItemUploadServicePicAddBinding((FrameLayout) rootView);
  }
}
