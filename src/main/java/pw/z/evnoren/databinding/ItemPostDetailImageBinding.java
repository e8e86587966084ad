/*
 * Wraps the item_post_detail_image layout, whose root is itself an ImageView with no children, so
 * the one view is exposed both by getRoot() and as ivPhotoShape. inflate creates it and may attach
 * it; bind only checks for null and casts.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

/**
 * View binding for the {@code R.layout.item_post_detail_image} layout.
 */
@SuppressWarnings("all")
public final class ItemPostDetailImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, so changes made through this field affect the root view.
   */
  @NonNull
  public final ImageView ivPhotoShape;

  private ItemPostDetailImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhotoShape) {
    this.rootView = rootView;
    this.ivPhotoShape = ivPhotoShape;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_detail_image, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailImageBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the photo view.
    ImageView ivPhotoShape = (ImageView) rootView;

    // A root that is not an ImageView fails the cast with ClassCastException.
    return new ItemPostDetailImageBinding((ImageView) rootView, ivPhotoShape);
  }
}
