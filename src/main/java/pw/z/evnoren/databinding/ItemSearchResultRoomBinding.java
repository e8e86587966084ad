/*
 * Binds the room search-result row: an avatar, a room icon, an animation image and five text views
 * become final fields of one holder. inflate creates the view without attaching it, optionally
 * adds it to the parent, then passes it to bind. bind resolves the children by id in alphabetical
 * order of their names and stops at the first one missing. Because of that order, a layout lacking
 * several views reports only the earliest of them in the sequence.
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

import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;

import pw.z.evnoren.R;

public final class ItemSearchResultRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundCornerImageView ivRoomIcon;

  @NonNull
  public final ImageView ivSearchRoomAnim;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomName;

  private ItemSearchResultRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RoundCornerImageView ivRoomIcon,
      @NonNull ImageView ivSearchRoomAnim, @NonNull TextView tvHotValue, @NonNull TextView tvJoin,
      @NonNull TextView tvOwnerName, @NonNull TextView tvRoomId, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRoomIcon = ivRoomIcon;
    this.ivSearchRoomAnim = ivSearchRoomAnim;
    this.tvHotValue = tvHotValue;
    this.tvJoin = tvJoin;
    this.tvOwnerName = tvOwnerName;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attachment, so the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // leaving attachment to the addView below; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_search_result_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before every lookup; it is the only value carried out of the labeled block,
      // and the exception below relies on it pointing at the failed lookup.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_icon;
      // Declared as RoundCornerImageView, so the layout must use that widget for this id; the
      // generic result of findChildViewById is cast on assignment, and a different type fails with
      // ClassCastException here.
      RoundCornerImageView ivRoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_room_anim;
      ImageView ivSearchRoomAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRoomAnim == null) {
        break missingId;
      }

      id = R.id.tv_hot_value;
      TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHotValue == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Views go to the constructor in the order they were looked up; the root cast requires a
      // ConstraintLayout.
      return new ItemSearchResultRoomBinding((ConstraintLayout) rootView, ivAvatar, ivRoomIcon,
          ivSearchRoomAnim, tvHotValue, tvJoin, tvOwnerName, tvRoomId, tvRoomName);
    }
    // Example: if iv_avatar and tv_join are both missing, the first check already breaks out, so
    // only iv_avatar appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
