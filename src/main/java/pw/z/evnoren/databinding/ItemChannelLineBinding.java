/*
 * Wraps the item_channel_line layout, which has no child fields, so the binding only carries its
 * ConstraintLayout root. bind does no ID lookups and checks only that a root was supplied.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pw.z.evnoren.R;

public final class ItemChannelLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChannelLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelLineBinding bind(@NonNull View rootView) {
    // Guards the one input bind uses; a null root fails here with the message rootView instead of
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout throws ClassCastException.
    return new ItemChannelLineBinding((ConstraintLayout) rootView);
  }
}
