/*
 * Binds the item_conversation_header layout, which holds two parallel groups of views, one with
 * IDs starting online_service and one with IDs starting system_message. Each group has an outer
 * layout, an info container, an icon, and title, content, time and unread text views. Callers
 * reach the binding through inflate, which ends in bind, or call bind on an existing root. bind
 * looks up all 14 children and throws naming the first missing ID. Otherwise it builds an instance
 * whose fields are all set.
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

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationIconView;

import pw.z.evnoren.R;

/**
 * Final fields make each instance a fixed set of references into one inflated header; the private
 * constructor leaves bind as the only way to get one.
 */
public final class ItemConversationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onlineServiceContent;

  /**
   * Unlike systemMessageIcon, which is a plain ImageView, this icon must be a ConversationIconView
   * at its ID or bind throws ClassCastException.
   */
  @NonNull
  public final ConversationIconView onlineServiceIcon;

  @NonNull
  public final ConstraintLayout onlineServiceInfo;

  @NonNull
  public final ConstraintLayout onlineServiceLayout;

  @NonNull
  public final TextView onlineServiceTime;

  @NonNull
  public final TextView onlineServiceTitle;

  @NonNull
  public final TextView onlineServiceUnread;

  @NonNull
  public final TextView systemMessageContent;

  @NonNull
  public final ImageView systemMessageIcon;

  @NonNull
  public final ConstraintLayout systemMessageInfo;

  @NonNull
  public final ConstraintLayout systemMessageLayout;

  @NonNull
  public final TextView systemMessageTime;

  @NonNull
  public final TextView systemMessageTitle;

  @NonNull
  public final TextView systemMessageUnread;

  /**
   * Copies each reference into its field without checks; bind guarantees none are null.
   */
  private ItemConversationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onlineServiceContent, @NonNull ConversationIconView onlineServiceIcon,
      @NonNull ConstraintLayout onlineServiceInfo, @NonNull ConstraintLayout onlineServiceLayout,
      @NonNull TextView onlineServiceTime, @NonNull TextView onlineServiceTitle,
      @NonNull TextView onlineServiceUnread, @NonNull TextView systemMessageContent,
      @NonNull ImageView systemMessageIcon, @NonNull ConstraintLayout systemMessageInfo,
      @NonNull ConstraintLayout systemMessageLayout, @NonNull TextView systemMessageTime,
      @NonNull TextView systemMessageTitle, @NonNull TextView systemMessageUnread) {
    this.rootView = rootView;
    this.onlineServiceContent = onlineServiceContent;
    this.onlineServiceIcon = onlineServiceIcon;
    this.onlineServiceInfo = onlineServiceInfo;
    this.onlineServiceLayout = onlineServiceLayout;
    this.onlineServiceTime = onlineServiceTime;
    this.onlineServiceTitle = onlineServiceTitle;
    this.onlineServiceUnread = onlineServiceUnread;
    this.systemMessageContent = systemMessageContent;
    this.systemMessageIcon = systemMessageIcon;
    this.systemMessageInfo = systemMessageInfo;
    this.systemMessageLayout = systemMessageLayout;
    this.systemMessageTime = systemMessageTime;
    this.systemMessageTitle = systemMessageTitle;
    this.systemMessageUnread = systemMessageUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the header root itself; parent, when
    // given, supplies layout params only.
    View root = inflater.inflate(R.layout.item_conversation_header, parent, false);
    // A true flag with no parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; that cast runs only after all 14 lookups succeed, so a
   * wrong root type still reports missing IDs first.
   */
  @NonNull
  public static ItemConversationHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup jumps past the return with id holding the searched ID; the online_service
    // views are checked before the system_message views, so a header lacking both groups reports
    // online_service_content.
    missingId: {
      id = R.id.online_service_content;
      TextView onlineServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceContent == null) {
        break missingId;
      }

      id = R.id.online_service_icon;
      ConversationIconView onlineServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceIcon == null) {
        break missingId;
      }

      id = R.id.online_service_info;
      ConstraintLayout onlineServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceInfo == null) {
        break missingId;
      }

      id = R.id.online_service_layout;
      // The group containers are looked up as ConstraintLayout, so changing their element type in
      // the layout needs the field type changed too.
      ConstraintLayout onlineServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceLayout == null) {
        break missingId;
      }

      id = R.id.online_service_time;
      TextView onlineServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceTime == null) {
        break missingId;
      }

      id = R.id.online_service_title;
      TextView onlineServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceTitle == null) {
        break missingId;
      }

      id = R.id.online_service_unread;
      TextView onlineServiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceUnread == null) {
        break missingId;
      }

      id = R.id.system_message_content;
      TextView systemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageContent == null) {
        break missingId;
      }

      id = R.id.system_message_icon;
      ImageView systemMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageIcon == null) {
        break missingId;
      }

      id = R.id.system_message_info;
      ConstraintLayout systemMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageInfo == null) {
        break missingId;
      }

      id = R.id.system_message_layout;
      ConstraintLayout systemMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageLayout == null) {
        break missingId;
      }

      id = R.id.system_message_time;
      TextView systemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTime == null) {
        break missingId;
      }

      id = R.id.system_message_title;
      TextView systemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageTitle == null) {
        break missingId;
      }

      id = R.id.system_message_unread;
      TextView systemMessageUnread = ViewBindings.findChildViewById(rootView, id);
      if (systemMessageUnread == null) {
        break missingId;
      }

      // Reached only when no lookup returned null.
      return new ItemConversationHeaderBinding((ConstraintLayout) rootView, onlineServiceContent,
          onlineServiceIcon, onlineServiceInfo, onlineServiceLayout, onlineServiceTime,
          onlineServiceTitle, onlineServiceUnread, systemMessageContent, systemMessageIcon,
          systemMessageInfo, systemMessageLayout, systemMessageTime, systemMessageTitle,
          systemMessageUnread);
    }
    // The resource name has the package:type/entry form, for example
    // pw.z.evnoren:id/system_message_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException with that name appended, never a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
