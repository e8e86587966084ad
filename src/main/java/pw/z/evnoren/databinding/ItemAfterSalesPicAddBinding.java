/*
 * Wraps the item_after_sales_pic_add layout, whose FrameLayout root has no child views bound by
 * ID, so the binding carries only the root. bind does no lookups; it only rejects null and casts
 * the view.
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

public final class ItemAfterSalesPicAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAfterSalesPicAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_after_sales_pic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesPicAddBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only validation bind performs; a null root fails
    // here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ItemAfterSalesPicAddBinding((FrameLayout) rootView);
  }
}
