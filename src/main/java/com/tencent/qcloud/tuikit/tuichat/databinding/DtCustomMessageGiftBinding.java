/*
 * Binds the gift message layout: a ConstraintLayout root holding a gift icon, a title, a
 * name-and-count text, an info container and an empty placeholder view. inflate builds the tree
 * from R.layout.dt_custom_message_gift and passes it to bind, which looks up the five ids in
 * order. bind returns a binding only when all five are found and throws otherwise, so callers
 * never see a partial one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DtCustomMessageGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type with id empty_view satisfies the lookup.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftInfoCl;

  @NonNull
  public final TextView giftNameCount;

  @NonNull
  public final TextView giftTitle;

  private DtCustomMessageGiftBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull ImageView giftIcon, @NonNull ConstraintLayout giftInfoCl,
      @NonNull TextView giftNameCount, @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.giftIcon = giftIcon;
    this.giftInfoCl = giftInfoCl;
    this.giftNameCount = giftNameCount;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtCustomMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtCustomMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the inflated root; attaching, when
    // asked, happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dt_custom_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtCustomMessageGiftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the error path with id holding that view's id; if several
    // views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_info_cl;
      ConstraintLayout giftInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoCl == null) {
        break missingId;
      }

      id = R.id.gift_name_count;
      TextView giftNameCount = ViewBindings.findChildViewById(rootView, id);
      if (giftNameCount == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new DtCustomMessageGiftBinding((ConstraintLayout) rootView, emptyView, giftIcon,
          giftInfoCl, giftNameCount, giftTitle);
    }
    // Converts the id that failed into its resource name and throws NullPointerException instead
    // of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
