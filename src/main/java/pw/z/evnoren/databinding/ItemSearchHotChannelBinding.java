/*
 * Binds item_search_hot_channel, a ConstraintLayout row holding a rounded icon and four TextViews,
 * and exposes each child as a final typed field. Callers can go through either inflate overload,
 * which inflates the layout and passes the result to bind, or call bind directly on a view that is
 * already inflated. bind checks the five children in a fixed order and throws on the first one it
 * cannot find. A binding therefore exists only with every field filled.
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

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemSearchHotChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivChannelIcon;

  @NonNull
  public final TextView tvChannelId;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvJoin;

  private ItemSearchHotChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivChannelIcon, @NonNull TextView tvChannelId,
      @NonNull TextView tvChannelName, @NonNull TextView tvHotValue, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.tvChannelId = tvChannelId;
    this.tvChannelName = tvChannelName;
    this.tvHotValue = tvHotValue;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the addView call below does that only when asked,
    // so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_hot_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if tv_hot_value is absent, the icon, ID and
    // name views are found, the break leaves id at R.id.tv_hot_value, and the exception names that
    // resource while tv_join is never searched for.
    missingId: {
      id = R.id.iv_channel_icon;
      // Because the assignment casts the found view, a view of another class with this ID throws
      // ClassCastException here instead of producing the missing-ID message.
      RoundCornerImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemSearchHotChannelBinding((ConstraintLayout) rootView, ivChannelIcon,
          tvChannelId, tvChannelName, tvHotValue, tvJoin);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message
    // identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
