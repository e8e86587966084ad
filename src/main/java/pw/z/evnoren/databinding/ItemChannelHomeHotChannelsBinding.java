/*
 * Binds the item_channel_home_hot_channels layout, a ConstraintLayout root holding a rounded icon
 * view and a name TextView. The inflate overloads produce the root and hand it to bind. bind
 * resolves both children by ID and constructs the object only once neither lookup returns null.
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

public final class ItemChannelHomeHotChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivChannelIcon;

  @NonNull
  public final TextView tvChannelName;

  private ItemChannelHomeHotChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivChannelIcon, @NonNull TextView tvChannelName) {
    this.rootView = rootView;
    this.ivChannelIcon = ivChannelIcon;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelHomeHotChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelHomeHotChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root. Adding it to parent
    // afterwards keeps bind working on the item view in both cases.
    View root = inflater.inflate(R.layout.item_channel_home_hot_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelHomeHotChannelsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv_channel_icon;
      RoundCornerImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new ItemChannelHomeHotChannelsBinding((ConstraintLayout) rootView, ivChannelIcon,
          tvChannelName);
    }
    // id names the lookup that broke out. If tv_channel_name is absent after iv_channel_icon was
    // found, the message names tv_channel_name, because id was reassigned before the second
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
