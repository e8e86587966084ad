/*
 * Binds the item_highlight_image layout: a ConstraintLayout root with one required
 * RoundCornerImageView under the id ivPhotoShape. inflate inflates the layout and hands its root
 * to bind, which looks up that single child and throws if it is absent.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemHighlightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivPhotoShape;

  private ItemHighlightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivPhotoShape) {
    this.rootView = rootView;
    this.ivPhotoShape = ivPhotoShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlight_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This id is spelled ivPhotoShape in the layout, so a missing view yields a message ending
      // in :id/ivPhotoShape rather than a snake_case name.
      id = R.id.ivPhotoShape;
      RoundCornerImageView ivPhotoShape = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoShape == null) {
        break missingId;
      }

      // rootView is cast only after the child is found, so a root of another type throws
      // ClassCastException here.
      return new ItemHighlightImageBinding((ConstraintLayout) rootView, ivPhotoShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
