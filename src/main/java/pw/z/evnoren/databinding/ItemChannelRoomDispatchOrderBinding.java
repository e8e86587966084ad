/*
 * Wraps the item_channel_room_dispatch_order layout so callers reach its ten child views as typed
 * final fields instead of repeated lookups. Both inflate overloads lead into bind, which finds
 * each child under the root and builds an instance only when all ten are present. If any child is
 * absent, bind throws and names the first absent id. Instances do not change after construction,
 * and getRoot returns the FrameLayout the children were found under.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

/**
 * Holds the layout root and the child views bound from it. Every field is set once in the private
 * constructor, so bind is the only way to obtain an instance.
 */
public final class ItemChannelRoomDispatchOrderBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind casts the root to FrameLayout, so the layout's top element must
   * be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChannelRoomAvatar;

  /**
   * Declared as RoundCornerImageView, so the element with this id must be that class. A plain
   * ImageView there fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final RoundCornerImageView ivChannelRoomPresideAvatar;

  @NonNull
  public final FrameLayout layoutPresideStatus;

  @NonNull
  public final LinearLayout layoutQueueCount;

  /**
   * This field is a TextView despite its layout prefix, and bind requires the view with this id to
   * be one.
   */
  @NonNull
  public final TextView layoutQueueIdle;

  @NonNull
  public final FrameLayout layoutQueueState;

  @NonNull
  public final TextView tvChannelRoomName;

  @NonNull
  public final TextView tvChannelRoomPresideBackSoon;

  @NonNull
  public final TextView tvChannelRoomPresideName;

  @NonNull
  public final TextView tvChannelRoomQueueCount;

  private ItemChannelRoomDispatchOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChannelRoomAvatar,
      @NonNull RoundCornerImageView ivChannelRoomPresideAvatar,
      @NonNull FrameLayout layoutPresideStatus, @NonNull LinearLayout layoutQueueCount,
      @NonNull TextView layoutQueueIdle, @NonNull FrameLayout layoutQueueState,
      @NonNull TextView tvChannelRoomName, @NonNull TextView tvChannelRoomPresideBackSoon,
      @NonNull TextView tvChannelRoomPresideName, @NonNull TextView tvChannelRoomQueueCount) {
    this.rootView = rootView;
    this.ivChannelRoomAvatar = ivChannelRoomAvatar;
    this.ivChannelRoomPresideAvatar = ivChannelRoomPresideAvatar;
    this.layoutPresideStatus = layoutPresideStatus;
    this.layoutQueueCount = layoutQueueCount;
    this.layoutQueueIdle = layoutQueueIdle;
    this.layoutQueueState = layoutQueueState;
    this.tvChannelRoomName = tvChannelRoomName;
    this.tvChannelRoomPresideBackSoon = tvChannelRoomPresideBackSoon;
    this.tvChannelRoomPresideName = tvChannelRoomPresideName;
    this.tvChannelRoomQueueCount = tvChannelRoomQueueCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelRoomDispatchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater turns none of the root's XML layout_ attributes into
    // LayoutParams until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelRoomDispatchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds LayoutParams for the root that match the
    // parent's type. Attaching is left to the next step because inflating with attach set to true
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_channel_room_dispatch_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelRoomDispatchOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw with id still
    // holding the lookup that failed. Example: if both avatars are found but layout_preside_status
    // is not, id equals R.id.layout_preside_status and the last seven lookups never run.
    missingId: {
      id = R.id.iv_channel_room_avatar;
      ImageView ivChannelRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_channel_room_preside_avatar;
      RoundCornerImageView ivChannelRoomPresideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelRoomPresideAvatar == null) {
        break missingId;
      }

      id = R.id.layout_preside_status;
      FrameLayout layoutPresideStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPresideStatus == null) {
        break missingId;
      }

      id = R.id.layout_queue_count;
      LinearLayout layoutQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueCount == null) {
        break missingId;
      }

      id = R.id.layout_queue_idle;
      TextView layoutQueueIdle = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueIdle == null) {
        break missingId;
      }

      id = R.id.layout_queue_state;
      FrameLayout layoutQueueState = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueState == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_name;
      TextView tvChannelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomName == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_preside_back_soon;
      TextView tvChannelRoomPresideBackSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomPresideBackSoon == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_preside_name;
      TextView tvChannelRoomPresideName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomPresideName == null) {
        break missingId;
      }

      id = R.id.tv_channel_room_queue_count;
      TextView tvChannelRoomQueueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRoomQueueCount == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups succeed. The root cast comes after them,
      // so a missing child is reported before a wrong root type would be.
      return new ItemChannelRoomDispatchOrderBinding((FrameLayout) rootView, ivChannelRoomAvatar,
          ivChannelRoomPresideAvatar, layoutPresideStatus, layoutQueueCount, layoutQueueIdle,
          layoutQueueState, tvChannelRoomName, tvChannelRoomPresideBackSoon,
          tvChannelRoomPresideName, tvChannelRoomQueueCount);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Any absent child ends bind with this exception, which
    // matches the non-null contract of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
