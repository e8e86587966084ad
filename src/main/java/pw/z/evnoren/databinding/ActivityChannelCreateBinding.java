/*
 * Binds the activity_channel_create layout: the inflate methods build the tree and pass its root
 * to bind, which finds eight child views by id, among them a CustomTitleBar and a
 * RoundCornerImageView, and throws if any is absent. The result holds the ConstraintLayout root
 * and those views as final, non-null fields, so callers read them directly.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.baselibrary.view.CustomTitleBar;
import pw.z.evnoren.R;

public final class ActivityChannelCreateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateChannel;

  @NonNull
  public final EditText etChannelName;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final RoundCornerImageView ivSelectIcon;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvSelectIcon;

  /**
   * Private, so instances come only from bind once all eight views are found.
   */
  private ActivityChannelCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateChannel, @NonNull EditText etChannelName,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flIcon, @NonNull FrameLayout flName,
      @NonNull RoundCornerImageView ivSelectIcon, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvSelectIcon) {
    this.rootView = rootView;
    this.btnCreateChannel = btnCreateChannel;
    this.etChannelName = etChannelName;
    this.flBottom = flBottom;
    this.flIcon = flIcon;
    this.flName = flName;
    this.ivSelectIcon = ivSelectIcon;
    this.titleBar = titleBar;
    this.tvSelectIcon = tvSelectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only lends layout params.
    // When attachToParent is true the next line attaches the root, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_channel_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and each one sets id first, so breaking out leaves id at the
    // first missing view and skips the rest.
    missingId: {
      id = R.id.btn_create_channel;
      TextView btnCreateChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateChannel == null) {
        break missingId;
      }

      id = R.id.et_channel_name;
      EditText etChannelName = ViewBindings.findChildViewById(rootView, id);
      if (etChannelName == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fl_name;
      FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      // The found view is assigned as RoundCornerImageView, so a view with this id of another type
      // fails here with a ClassCastException.
      RoundCornerImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_select_icon;
      TextView tvSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIcon == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null; the root must be a
      // ConstraintLayout or this cast throws.
      return new ActivityChannelCreateBinding((ConstraintLayout) rootView, btnCreateChannel,
          etChannelName, flBottom, flIcon, flName, ivSelectIcon, titleBar, tvSelectIcon);
    }
    // Example: if titleBar is absent, id holds R.id.titleBar, getResourceName returns
    // package:id/titleBar, and the message is the fixed prefix plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
