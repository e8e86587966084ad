/*
 * Binds the item_label layout, a FrameLayout root holding an ImageView, ivLabelStar, and a
 * TextView, tvLabelName. Both inflate overloads inflate the layout and pass its root to bind. bind
 * returns the binding only when both ids are found, and otherwise throws naming the first one
 * missing.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

/**
 * 标签
 */
public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLabelStar;

  @NonNull
  public final TextView tvLabelName;

  private ItemLabelBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLabelStar,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivLabelStar = ivLabelStar;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root for bind; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // iv_label_star is checked first, so when both views are absent the message names it rather
    // than tv_label_name.
    missingId: {
      id = R.id.iv_label_star;
      ImageView ivLabelStar = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelStar == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // A root other than FrameLayout makes this cast throw ClassCastException.
      return new ItemLabelBinding((FrameLayout) rootView, ivLabelStar, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
