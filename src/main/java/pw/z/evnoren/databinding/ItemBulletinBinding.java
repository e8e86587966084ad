/*
 * Binds the item_bulletin layout: a ConstraintLayout root with an arrow image and a title text.
 * inflate creates the hierarchy and calls bind. bind finds bulletin_arraw and then bulletin_title,
 * returns a binding only when both exist, and otherwise throws a NullPointerException naming the
 * first missing ID.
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

public final class ItemBulletinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is spelled as in the layout ID bulletin_arraw; renaming the field alone does not
   * change which view bind finds.
   */
  @NonNull
  public final ImageView bulletinArraw;

  @NonNull
  public final TextView bulletinTitle;

  private ItemBulletinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bulletinArraw, @NonNull TextView bulletinTitle) {
    this.rootView = rootView;
    this.bulletinArraw = bulletinArraw;
    this.bulletinTitle = bulletinTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBulletinBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // bulletin_arraw is checked first, so it is the ID reported when both views are absent.
    missingId: {
      id = R.id.bulletin_arraw;
      ImageView bulletinArraw = ViewBindings.findChildViewById(rootView, id);
      if (bulletinArraw == null) {
        break missingId;
      }

      id = R.id.bulletin_title;
      TextView bulletinTitle = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemBulletinBinding((ConstraintLayout) rootView, bulletinArraw, bulletinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
