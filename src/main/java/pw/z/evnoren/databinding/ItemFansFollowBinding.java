/*
 * Holds typed references to the ten child views of one row from the item_fans_follow layout under
 * a ConstraintLayout root: image and text views, a RoundCornerImageView, a FrameLayout and a plain
 * View. The inflate overloads build the tree and delegate to bind, which resolves the children in
 * a fixed order and returns an instance only when all ten exist. Fields are public and final, so a
 * holder keeps the same views for its whole lifetime.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.deskcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemFansFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView avatarIv;

  @NonNull
  public final FrameLayout flConversationIcon;

  @NonNull
  public final TextView followStateBtn;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final ImageView ivRoomStateStroke;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final TextView onlineTimeTv;

  /**
   * Typed only as View, so any view class under online_v binds here, and callers get just the base
   * View API unless they cast.
   */
  @NonNull
  public final View onlineV;

  @NonNull
  public final ImageView sexIv;

  @NonNull
  public final TextView tvRoomState;

  private ItemFansFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView avatarIv, @NonNull FrameLayout flConversationIcon,
      @NonNull TextView followStateBtn, @NonNull ImageView ivRoomState,
      @NonNull ImageView ivRoomStateStroke, @NonNull TextView nicknameTv,
      @NonNull TextView onlineTimeTv, @NonNull View onlineV, @NonNull ImageView sexIv,
      @NonNull TextView tvRoomState) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.flConversationIcon = flConversationIcon;
    this.followStateBtn = followStateBtn;
    this.ivRoomState = ivRoomState;
    this.ivRoomStateStroke = ivRoomStateStroke;
    this.nicknameTv = nicknameTv;
    this.onlineTimeTv = onlineTimeTv;
    this.onlineV = onlineV;
    this.sexIv = sexIv;
    this.tvRoomState = tvRoomState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater builds LayoutParams of the parent's type from the root's
   * layout attributes; attaching stays a separate addView step so that the method can return the
   * row's own root.
   */
  @NonNull
  public static ItemFansFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansFollowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // A null lookup jumps out of this block to the throw, leaving id at the failing ID; for
    // example, with avatar_iv and fl_conversation_icon present but follow_state_btn absent, the
    // exception names follow_state_btn and the remaining seven IDs are not checked.
    missingId: {
      id = R.id.avatar_iv;
      RoundCornerImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.fl_conversation_icon;
      FrameLayout flConversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (flConversationIcon == null) {
        break missingId;
      }

      id = R.id.follow_state_btn;
      TextView followStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (followStateBtn == null) {
        break missingId;
      }

      id = R.id.iv_room_state;
      ImageView ivRoomState = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomState == null) {
        break missingId;
      }

      id = R.id.iv_room_state_stroke;
      ImageView ivRoomStateStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomStateStroke == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.online_time_tv;
      TextView onlineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineTimeTv == null) {
        break missingId;
      }

      id = R.id.online_v;
      View onlineV = ViewBindings.findChildViewById(rootView, id);
      if (onlineV == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      // The sex_iv ID is also bound by ItemDtRecommendBinding; lookups are confined to this
      // rootView's subtree, so each binding gets the view inside its own row.
      ImageView sexIv = ViewBindings.findChildViewById(rootView, id);
      if (sexIv == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      return new ItemFansFollowBinding((ConstraintLayout) rootView, avatarIv, flConversationIcon,
          followStateBtn, ivRoomState, ivRoomStateStroke, nicknameTv, onlineTimeTv, onlineV, sexIv,
          tvRoomState);
    }
    // Reached only through a break above, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
