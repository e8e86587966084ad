/*
 * Binds the item_conversation_recommend layout's three children, an avatar image, a frame view and
 * a like image, to fields; inflate routes through bind, which fails with the first missing ID in
 * that order.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pw.z.evnoren.R;

public final class ItemConversationRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so the element at R.id.frame can be any view class without breaking bind.
   */
  @NonNull
  public final View frame;

  @NonNull
  public final ImageView likeIcon;

  private ItemConversationRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View frame, @NonNull ImageView likeIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.likeIcon = likeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_conversation_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationRecommendBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A missing avatar, frame or like_icon breaks out with id set to that view's ID; if all three
    // are absent, avatar is reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemConversationRecommendBinding((ConstraintLayout) rootView, avatar, frame,
          likeIcon);
    }
    // Converts the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
