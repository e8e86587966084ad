/*
 * Binds the item_channel_home_recently layout: four TextViews and a plain View under a
 * ConstraintLayout root. inflate builds the root and passes it to bind, which searches for the
 * five children in a fixed order and stops at the first one not found. A returned binding never
 * holds a null field, and getRoot returns the same root that was searched.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemChannelHomeRecentlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final View vSelectBg;

  private ItemChannelHomeRecentlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvChannelId, @NonNull TextView tvChannelName, @NonNull TextView tvHotValue,
      @NonNull TextView tvJoin, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.tvChannelId = tvChannelId;
    this.tvChannelName = tvChannelName;
    this.tvHotValue = tvHotValue;
    this.tvJoin = tvJoin;
    this.vSelectBg = vSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelHomeRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHomeRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root. The parent is only consulted
    // for layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.item_channel_home_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelHomeRecentlyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: with tv_channel_id and
      // tv_join both absent, only tv_channel_id appears in the exception.
      id = R.id.tv_channel_id;
      TextView tvChannelId = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelId == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.v_select_bg;
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new ItemChannelHomeRecentlyBinding((ConstraintLayout) rootView, tvChannelId,
          tvChannelName, tvHotValue, tvJoin, vSelectBg);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
