/*
 * Binds the item_place_game_category_filter layout to typed fields. The inflate overloads create
 * the tree and pass it to bind, which finds two text views by id and stores them with the
 * FrameLayout root. The stored views are fixed once bind returns. A missing view stops
 * construction with an exception that names the first id not found.
 */
package pw.z.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.imchat.Resources2;

public final class ItemPlaceGameCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view found under tv_dict_select must be that class or a
   * subclass, unlike tvShowName, which accepts any TextView.
   */
  @NonNull
  public final AppCompatTextView tvDictSelect;

  @NonNull
  public final TextView tvShowName;

  private ItemPlaceGameCategoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvDictSelect, @NonNull TextView tvShowName) {
    this.rootView = rootView;
    this.tvDictSelect = tvDictSelect;
    this.tvShowName = tvShowName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceGameCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceGameCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(Resources2.Layout.item_place_game_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceGameCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in field order, tv_dict_select then tv_show_name. A break skips the
    // constructor and falls through to the error path with id still naming the view that was not
    // found.
    missingId: {
      id = Resources2.Id.tv_dict_select;
      AppCompatTextView tvDictSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDictSelect == null) {
        break missingId;
      }

      id = Resources2.Id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the non-null contract on the
      // public fields.
      return new ItemPlaceGameCategoryFilterBinding((FrameLayout) rootView, tvDictSelect, tvShowName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
