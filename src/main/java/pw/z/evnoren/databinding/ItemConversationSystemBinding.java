/*
 * Holds typed references to the views of one conversation row built from the
 * item_conversation_system layout: an avatar image, an inner ConstraintLayout and four text views
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind, which resolves each child by ID and either returns a fully populated instance or throws.
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set once there.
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

import pw.z.evnoren.R;

public final class ItemConversationSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationAvatar;

  @NonNull
  public final ConstraintLayout conversationInfo;

  @NonNull
  public final TextView conversationLastMessage;

  @NonNull
  public final TextView conversationLastMessageTime;

  @NonNull
  public final TextView conversationName;

  @NonNull
  public final TextView conversationUnreadCount;

  private ItemConversationSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView conversationAvatar, @NonNull ConstraintLayout conversationInfo,
      @NonNull TextView conversationLastMessage, @NonNull TextView conversationLastMessageTime,
      @NonNull TextView conversationName, @NonNull TextView conversationUnreadCount) {
    this.rootView = rootView;
    this.conversationAvatar = conversationAvatar;
    this.conversationInfo = conversationInfo;
    this.conversationLastMessage = conversationLastMessage;
    this.conversationLastMessageTime = conversationLastMessageTime;
    this.conversationName = conversationName;
    this.conversationUnreadCount = conversationUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's LayoutParams against, so the
   * root's layout attributes are not turned into params until the row is added somewhere.
   */
  @NonNull
  public static ItemConversationSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the row itself
    // rather than the parent while still taking LayoutParams from parent when it is non-null;
    // attachToParent true with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.item_conversation_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported by name.
    int id;
    // On a failed lookup, break jumps past the return to the throw below with id still holding the
    // ID being tried; for example, if conversation_avatar and conversation_info are found but
    // conversation_last_message is not, the message names conversation_last_message and the three
    // later lookups never run.
    missingId: {
      id = R.id.conversation_avatar;
      ImageView conversationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (conversationAvatar == null) {
        break missingId;
      }

      id = R.id.conversation_info;
      ConstraintLayout conversationInfo = ViewBindings.findChildViewById(rootView, id);
      if (conversationInfo == null) {
        break missingId;
      }

      id = R.id.conversation_last_message;
      TextView conversationLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMessage == null) {
        break missingId;
      }

      id = R.id.conversation_last_message_time;
      TextView conversationLastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMessageTime == null) {
        break missingId;
      }

      id = R.id.conversation_name;
      TextView conversationName = ViewBindings.findChildViewById(rootView, id);
      if (conversationName == null) {
        break missingId;
      }

      id = R.id.conversation_unread_count;
      TextView conversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnreadCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new ItemConversationSystemBinding((ConstraintLayout) rootView, conversationAvatar,
          conversationInfo, conversationLastMessage, conversationLastMessageTime, conversationName,
          conversationUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
