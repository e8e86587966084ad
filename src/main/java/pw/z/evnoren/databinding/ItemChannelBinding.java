/*
 * Wraps an inflated item_channel layout and exposes its four required children as final fields
 * beside a ConstraintLayout root. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind looks up every child by ID and throws before construction if one is absent, so
 * each instance has all fields set. Callers read the fields or getRoot rather than searching the
 * view tree again.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChannelState;

  @NonNull
  public final RoundCornerImageView ivChannelIcon;

  @NonNull
  public final ImageView ivChannelIndicator;

  @NonNull
  public final View vSelectBg;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChannelState, @NonNull RoundCornerImageView ivChannelIcon,
      @NonNull ImageView ivChannelIndicator, @NonNull View vSelectBg) {
    this.rootView = rootView;
    this.flChannelState = flChannelState;
    this.ivChannelIcon = ivChannelIcon;
    this.ivChannelIndicator = ivChannelIndicator;
    this.vSelectBg = vSelectBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root itself rather than the
    // parent. A given parent only shapes the root's layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.fl_channel_state;
      FrameLayout flChannelState = ViewBindings.findChildViewById(rootView, id);
      if (flChannelState == null) {
        break missingId;
      }

      id = R.id.iv_channel_icon;
      RoundCornerImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_channel_indicator;
      ImageView ivChannelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIndicator == null) {
        break missingId;
      }

      id = R.id.v_select_bg;
      View vSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemChannelBinding((ConstraintLayout) rootView, flChannelState, ivChannelIcon,
          ivChannelIndicator, vSelectBg);
    }
    // Reached only through a break, with id still holding the ID that failed; a missing
    // iv_channel_icon, for example, is the entry named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
