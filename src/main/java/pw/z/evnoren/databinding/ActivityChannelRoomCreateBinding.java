/*
 * Binds the create-channel layout. inflate inflates R.layout.activity_channel_room_create and
 * passes the root to bind. bind looks up eight views in order: the create button, which is a
 * TextView, the name EditText, three FrameLayout rows, the round icon image, the title bar and the
 * icon-select text. The first id that is not found ends the lookup and raises a
 * NullPointerException with that id's resource name. Otherwise the private constructor stores all
 * eight views in final public fields, and getRoot returns the root.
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

public final class ActivityChannelRoomCreateBinding implements ViewBinding {
  /**
   * The root view from inflation or from the caller of bind, typed ConstraintLayout because bind
   * casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, despite its btn prefix. bind looks it up with this type, so an
   * incompatible view under that id throws a ClassCastException.
   */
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
   * Reached only from bind after every lookup has returned a view, so none of the fields can be
   * null.
   */
  private ActivityChannelRoomCreateBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityChannelRoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelRoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can create layout params from
    // it. Attaching is then done here only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_channel_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are absent. With
   * et_channel_name and tv_select_icon both missing, the error names et_channel_name, because it
   * is checked second.
   */
  @NonNull
  public static ActivityChannelRoomCreateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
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

      // The cast to ConstraintLayout runs only after all eight lookups have succeeded, so a root
      // of another class throws a ClassCastException here.
      return new ActivityChannelRoomCreateBinding((ConstraintLayout) rootView, btnCreateChannel,
          etChannelName, flBottom, flIcon, flName, ivSelectIcon, titleBar, tvSelectIcon);
    }
    // Only a break reaches this line, leaving id as the lookup that failed. getResourceName
    // expands that id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
