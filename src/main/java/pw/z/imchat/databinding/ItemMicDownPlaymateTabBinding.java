/*
 * Binds the item_mic_down_playmate_tab layout, a FrameLayout root containing ivIndicator, held as
 * a plain View, and tvGameName. inflate builds the tree and defers to bind. bind fetches both
 * children and throws NullPointerException carrying the resource name of the first one missing.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemMicDownPlaymateTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Because it is typed only as View, any view class carrying the iv_indicator id satisfies the
   * lookup.
   */
  @NonNull
  public final View ivIndicator;

  @NonNull
  public final TextView tvGameName;

  private ItemMicDownPlaymateTabBinding(@NonNull FrameLayout rootView, @NonNull View ivIndicator,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicDownPlaymateTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicDownPlaymateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_mic_down_playmate_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicDownPlaymateTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_indicator is checked first, so if both children are missing the message names
      // iv_indicator only.
      id = Resources2.Id.iv_indicator;
      View ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = Resources2.Id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemMicDownPlaymateTabBinding((FrameLayout) rootView, ivIndicator, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
