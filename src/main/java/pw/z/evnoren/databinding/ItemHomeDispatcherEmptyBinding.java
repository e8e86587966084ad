/*
 * Binds the item_home_dispatcher_empty layout: a ConstraintLayout root with required empty_iv and
 * empty_tv children. bind looks both up in that order, then exposes the root twice, through
 * getRoot and through the public field parent, which refer to the same object.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemHomeDispatcherEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  /**
   * Set from rootView in bind rather than found by a lookup, so it needs no null check, and
   * changing its properties changes the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  private ItemHomeDispatcherEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIv, @NonNull TextView emptyTv, @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDispatcherEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDispatcherEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the inflate argument, the container the root may be added to, and has nothing
    // to do with the field of the same name.
    View root = inflater.inflate(R.layout.item_home_dispatcher_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDispatcherEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root serves as the parent field. The cast is repeated in the constructor call below,
      // and a root that is not a ConstraintLayout throws ClassCastException at the first cast.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new ItemHomeDispatcherEmptyBinding((ConstraintLayout) rootView, emptyIv, emptyTv,
          parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
