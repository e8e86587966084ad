/*
 * Binds a game category filter item whose FrameLayout root doubles as the game-modes container,
 * alongside two required TextViews. inflate creates the root and calls bind. bind takes the
 * container from the root directly and looks up only the two text views by ID.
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

public final class ItemGameCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final FrameLayout flGameModes;

  @NonNull
  public final TextView tvDictSelect;

  @NonNull
  public final TextView tvShowName;

  private ItemGameCategoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGameModes, @NonNull TextView tvDictSelect,
      @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.flGameModes = flGameModes;
    this.tvDictSelect = tvDictSelect;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources2.Layout.item_game_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryFilterBinding bind(@NonNull View rootView) {
    // The root layout itself is the game modes container.
    FrameLayout flGameModes = (FrameLayout) rootView;

    // Only the two TextViews can lead to the missing-ID exception; a root that is not a
    // FrameLayout has already failed with ClassCastException above.
    int id;
    missingId: {
      // tv_dict_select is checked before tv_show_name, so it is the one reported when both are
      // absent.
      id = Resources2.Id.tv_dict_select;
      TextView tvDictSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDictSelect == null) {
        break missingId;
      }

      id = Resources2.Id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as flGameModes.
      return new ItemGameCategoryFilterBinding((FrameLayout) rootView, flGameModes, tvDictSelect,
          tvShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
