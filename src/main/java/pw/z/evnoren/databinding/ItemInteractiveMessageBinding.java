/*
 * Holds typed references to the item_interactive_message layout, which has a ConstraintLayout
 * root. The views include four TextViews, two RoundCornerImageViews, an ImageView, a plain View
 * and three ConstraintLayout containers. Both inflate overloads end in bind, which looks up eleven
 * views by id in a fixed order. bind creates the instance only when all of them exist and
 * otherwise throws naming the first missing id. Every field is final and set once by the private
 * constructor.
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

public final class ItemInteractiveMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTime;

  @NonNull
  public final TextView dynamicMessage;

  /**
   * Containers are looked up by id like the leaf views, so each must carry its own id in the
   * layout or bind fails.
   */
  @NonNull
  public final ConstraintLayout dynamicMessageLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RoundCornerImageView mediaPic;

  /**
   * Also required by bind; its absence throws even when media_pic itself is present.
   */
  @NonNull
  public final ConstraintLayout mediaPicLayout;

  @NonNull
  public final ImageView mediaPlayIcon;

  /**
   * Found by id under the root like every other field, so it too must exist for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout msgLayout;

  @NonNull
  public final TextView profileAction;

  @NonNull
  public final TextView profileNick;

  @NonNull
  public final RoundCornerImageView profilePic;

  /**
   * Private, so every instance comes from bind after all eleven lookups have succeeded.
   */
  private ItemInteractiveMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTime, @NonNull TextView dynamicMessage,
      @NonNull ConstraintLayout dynamicMessageLayout, @NonNull View line,
      @NonNull RoundCornerImageView mediaPic, @NonNull ConstraintLayout mediaPicLayout,
      @NonNull ImageView mediaPlayIcon, @NonNull ConstraintLayout msgLayout,
      @NonNull TextView profileAction, @NonNull TextView profileNick,
      @NonNull RoundCornerImageView profilePic) {
    this.rootView = rootView;
    this.actionTime = actionTime;
    this.dynamicMessage = dynamicMessage;
    this.dynamicMessageLayout = dynamicMessageLayout;
    this.line = line;
    this.mediaPic = mediaPic;
    this.mediaPicLayout = mediaPicLayout;
    this.mediaPlayIcon = mediaPlayIcon;
    this.msgLayout = msgLayout;
    this.profileAction = profileAction;
    this.profileNick = profileNick;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; the manual attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_interactive_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from action_time through profile_pic and stop at the first failure. Example: if
    // media_pic is missing, id holds R.id.media_pic at the break, media_pic_layout and the five
    // later ids are never searched, and the message names media_pic.
    missingId: {
      id = R.id.action_time;
      TextView actionTime = ViewBindings.findChildViewById(rootView, id);
      if (actionTime == null) {
        break missingId;
      }

      id = R.id.dynamic_message;
      TextView dynamicMessage = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMessage == null) {
        break missingId;
      }

      id = R.id.dynamic_message_layout;
      ConstraintLayout dynamicMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMessageLayout == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.media_pic;
      RoundCornerImageView mediaPic = ViewBindings.findChildViewById(rootView, id);
      if (mediaPic == null) {
        break missingId;
      }

      id = R.id.media_pic_layout;
      ConstraintLayout mediaPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaPicLayout == null) {
        break missingId;
      }

      id = R.id.media_play_icon;
      ImageView mediaPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayIcon == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      ConstraintLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.profile_action;
      TextView profileAction = ViewBindings.findChildViewById(rootView, id);
      if (profileAction == null) {
        break missingId;
      }

      id = R.id.profile_nick;
      TextView profileNick = ViewBindings.findChildViewById(rootView, id);
      if (profileNick == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      RoundCornerImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemInteractiveMessageBinding((ConstraintLayout) rootView, actionTime,
          dynamicMessage, dynamicMessageLayout, line, mediaPic, mediaPicLayout, mediaPlayIcon,
          msgLayout, profileAction, profileNick, profilePic);
    }
    // Reached only via a break; converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
