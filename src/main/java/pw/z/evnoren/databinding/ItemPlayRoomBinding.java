/*
 * Wraps one inflated item_play_room view tree and exposes its nine child views as final fields, so
 * callers reach them without repeated id lookups. Creation runs inflate() → bind() → private
 * constructor: inflate builds the tree and optionally attaches it, bind resolves every child by id
 * and throws on the first absent one, and the constructor stores the results. Because bind is the
 * only path to the constructor, every instance holds only non-null views from the tree returned by
 * getRoot().
 */
package pw.z.evnoren.databinding;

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

import com.luck.picture.lib.widget.MarqueeTextView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * View binding for the {@code R.layout.item_play_room} layout.
 */
@SuppressWarnings("all")
public final class ItemPlayRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public view fields, set once in the constructor and never null, since bind()
   * reaches the constructor only after every lookup succeeded.
   */
  @NonNull
  public final RoundCornerImageView ownerIcon;

  @NonNull
  public final MarqueeTextView ownerName;

  @NonNull
  public final RoundCornerImageView roomIcon;

  @NonNull
  public final ConstraintLayout roomInfoLayout;

  @NonNull
  public final ImageView roomPlay;

  @NonNull
  public final TextView roomTips;

  @NonNull
  public final ConstraintLayout roomTipsLayout;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView tvHotValue;

  private ItemPlayRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ownerIcon, @NonNull MarqueeTextView ownerName,
      @NonNull RoundCornerImageView roomIcon, @NonNull ConstraintLayout roomInfoLayout,
      @NonNull ImageView roomPlay, @NonNull TextView roomTips,
      @NonNull ConstraintLayout roomTipsLayout, @NonNull TextView roomTitle,
      @NonNull TextView tvHotValue) {
    this.rootView = rootView;
    this.ownerIcon = ownerIcon;
    this.ownerName = ownerName;
    this.roomIcon = roomIcon;
    this.roomInfoLayout = roomInfoLayout;
    this.roomPlay = roomPlay;
    this.roomTips = roomTips;
    this.roomTipsLayout = roomTipsLayout;
    this.roomTitle = roomTitle;
    this.tvHotValue = tvHotValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, so the inflater
    // returns the item root itself; attaching, when requested, is done explicitly below.
    View root = inflater.inflate(R.layout.item_play_room, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayRoomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break out of this labelled block skips the return and leaves id holding the failed lookup,
    // and no later lookups run; e.g. with owner_icon and owner_name present but room_icon absent,
    // id ends as R.id.room_icon.
    missingId: {
      id = R.id.owner_icon;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child carries the id.
      RoundCornerImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.owner_name;
      MarqueeTextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.room_icon;
      RoundCornerImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.room_info_layout;
      ConstraintLayout roomInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoLayout == null) {
        break missingId;
      }

      id = R.id.room_play;
      ImageView roomPlay = ViewBindings.findChildViewById(rootView, id);
      if (roomPlay == null) {
        break missingId;
      }

      id = R.id.room_tips;
      TextView roomTips = ViewBindings.findChildViewById(rootView, id);
      if (roomTips == null) {
        break missingId;
      }

      id = R.id.room_tips_layout;
      ConstraintLayout roomTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTipsLayout == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = ViewBindings.findChildViewById(rootView, id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // children were found.
      return new ItemPlayRoomBinding((ConstraintLayout) rootView, ownerIcon, ownerName, roomIcon,
          roomInfoLayout, roomPlay, roomTips, roomTipsLayout, roomTitle, tvHotValue);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
