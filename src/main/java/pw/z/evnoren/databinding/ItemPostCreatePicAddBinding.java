/*
 * Wraps the item_post_create_pic_add layout, whose FrameLayout root has no bound children, so the
 * binding carries only the root. inflate builds the tree and may attach it to a parent, then bind
 * wraps it.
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

/**
 * View binding for the {@code R.layout.item_post_create_pic_add} layout.
 */
@SuppressWarnings("all")
public final class ItemPostCreatePicAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPostCreatePicAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCreatePicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCreatePicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_create_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCreatePicAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any FrameLayout is accepted because no child ids are checked; another view type fails the
    // cast with ClassCastException.
    return new ItemPostCreatePicAddBinding((FrameLayout) rootView);
  }
}
