/*
 * Binds a player control layout whose views mix this app's ids with ids from the media3 UI
 * library. The layout is inflated straight into a required parent, and that parent becomes the
 * binding root; bind then resolves ten child views by id in a fixed order and throws with the
 * resource name of the first one missing. There is no parent-less inflate.
 */
package pw.z.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.ui.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.config.ResourceIds;

/**
 * 内容详见 Base 模块下的 `custom_exo_player_control_view`
 */
public final class CustomExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout customExoControls;

  @NonNull
  public final ImageButton customExoFullscreen;

  @NonNull
  public final TextView customExoTime;

  @NonNull
  public final ImageButton customExoVolume;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final FrameLayout flCustomExoControls;

  private CustomExoPlayerControlViewBinding(@NonNull View rootView,
      @NonNull LinearLayout customExoControls, @NonNull ImageButton customExoFullscreen,
      @NonNull TextView customExoTime, @NonNull ImageButton customExoVolume,
      @NonNull FrameLayout exoBottomBar, @NonNull LinearLayout exoCenterControls,
      @NonNull View exoControlsBackground, @NonNull ImageButton exoPlayPause,
      @NonNull View exoProgressPlaceholder, @NonNull FrameLayout flCustomExoControls) {
    this.rootView = rootView;
    this.customExoControls = customExoControls;
    this.customExoFullscreen = customExoFullscreen;
    this.customExoTime = customExoTime;
    this.customExoVolume = customExoVolume;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoPlayPause = exoPlayPause;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.flCustomExoControls = flCustomExoControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated content to parent, and bind then searches
   * parent, so parent has to exist before binding.
   */
  @NonNull
  public static CustomExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A run-time check, since the @NonNull annotation does not stop a null from being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(ResourceIds.Layout.custom_exo_player_control_view, parent);
    // Binds parent itself, so children parent already had are searched as well; findChildViewById
    // scans them in child order and returns the first match for an id.
    return bind(parent);
  }

  @NonNull
  public static CustomExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the failure path names the first missing view in the
    // order listed below.
    int id;
    missingId: {
      id = ResourceIds.Id.custom_exo_controls;
      LinearLayout customExoControls = ViewBindings.findChildViewById(rootView, id);
      if (customExoControls == null) {
        break missingId;
      }

      id = ResourceIds.Id.custom_exo_fullscreen;
      ImageButton customExoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (customExoFullscreen == null) {
        break missingId;
      }

      id = ResourceIds.Id.custom_exo_time;
      TextView customExoTime = ViewBindings.findChildViewById(rootView, id);
      if (customExoTime == null) {
        break missingId;
      }

      id = ResourceIds.Id.custom_exo_volume;
      ImageButton customExoVolume = ViewBindings.findChildViewById(rootView, id);
      if (customExoVolume == null) {
        break missingId;
      }

      // From here on the ids are media3's exo_* ids; a layout that drops or renames one of them
      // fails binding with the missing-view exception.
      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = ResourceIds.Id.fl_custom_exo_controls;
      FrameLayout flCustomExoControls = ViewBindings.findChildViewById(rootView, id);
      if (flCustomExoControls == null) {
        break missingId;
      }

      // rootView is the caller's parent, so getRoot() returns that container, not a newly inflated
      // view.
      return new CustomExoPlayerControlViewBinding(rootView, customExoControls, customExoFullscreen,
              customExoTime, customExoVolume, exoBottomBar, exoCenterControls,
              exoControlsBackground, exoPlayPause, exoProgressPlaceholder, flCustomExoControls);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message; this
    // line is reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
