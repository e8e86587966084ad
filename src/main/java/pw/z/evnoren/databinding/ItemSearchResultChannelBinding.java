/*
 * Wraps the channel search-result row so callers reach its rounded icon and four text views as
 * typed fields instead of repeated lookups. Both inflate overloads funnel into bind, which looks
 * up each child by id in a fixed order. bind builds the instance only when all five children are
 * present; otherwise it throws, naming the first absent id. getRoot hands back the
 * ConstraintLayout that bind received.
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

public final class ItemSearchResultChannelBinding implements ViewBinding {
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

  private ItemSearchResultChannelBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchResultChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the caller
    // must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and attaching is done by
    // the explicit addView; parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.item_search_result_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id still names the view that was not
      // found.
      id = R.id.iv_channel_icon;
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

      // The root itself must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException.
      return new ItemSearchResultChannelBinding((ConstraintLayout) rootView, ivChannelIcon,
          tvChannelId, tvChannelName, tvHotValue, tvJoin);
    }
    // Example: if tv_channel_name is absent, the first two lookups succeed, id still holds
    // R.id.tv_channel_name, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
