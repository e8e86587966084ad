/*
 * Holds references to the RelativeLayout root of view_bottom_tab and to 23 views inside it, so
 * callers use fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up every required view, then either builds the instance or throws if any one is absent. By name,
 * the views form five tabs (channel, chat, circle, home, me), each with a tab layout, an SVGA
 * animation view, an icon and a title. There are also unread-count views for chat and circle and a
 * tabContainer layout. All fields are final and set once in the constructor, so a binding never
 * changes after bind returns.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import pw.z.evnoren.R;

/** View binding for res/layout/view_bottom_tab.xml. */
 public final class ViewBottomTabBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the view it was given to RelativeLayout
   * before it gets here.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * There is one SVGA animation view per tab name, and bind builds no binding unless all five are
   * found.
   */
  @NonNull public final SVGAImageView animChannel;

  @NonNull public final SVGAImageView animChat;

  @NonNull public final SVGAImageView animCircle;

  @NonNull public final SVGAImageView animHome;

  @NonNull public final SVGAImageView animMe;

  /**
   * Only chat and circle have an unread-count view; channel, home and me have no such field.
   */
  @NonNull public final TextView chatUnreadCount;

  @NonNull public final TextView circleUnreadCount;

  @NonNull public final ImageView iconChannel;

  @NonNull public final ImageView iconChat;

  @NonNull public final ImageView iconCircle;

  @NonNull public final ImageView iconHome;

  @NonNull public final ImageView iconMe;

  @NonNull public final LinearLayout tabChannel;

  @NonNull public final LinearLayout tabChat;

  @NonNull public final LinearLayout tabCircle;

  @NonNull public final LinearLayout tabContainer;

  @NonNull public final LinearLayout tabHome;

  @NonNull public final LinearLayout tabMe;

  @NonNull public final TextView titleChannel;

  @NonNull public final TextView titleChat;

  @NonNull public final TextView titleCircle;

  @NonNull public final TextView titleHome;

  @NonNull public final TextView titleMe;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor stores them without checking again.
   */
  private ViewBottomTabBinding(@NonNull RelativeLayout rootView, @NonNull SVGAImageView animChannel,
      @NonNull SVGAImageView animChat, @NonNull SVGAImageView animCircle,
      @NonNull SVGAImageView animHome, @NonNull SVGAImageView animMe,
      @NonNull TextView chatUnreadCount, @NonNull TextView circleUnreadCount,
      @NonNull ImageView iconChannel, @NonNull ImageView iconChat, @NonNull ImageView iconCircle,
      @NonNull ImageView iconHome, @NonNull ImageView iconMe, @NonNull LinearLayout tabChannel,
      @NonNull LinearLayout tabChat, @NonNull LinearLayout tabCircle,
      @NonNull LinearLayout tabContainer, @NonNull LinearLayout tabHome,
      @NonNull LinearLayout tabMe, @NonNull TextView titleChannel, @NonNull TextView titleChat,
      @NonNull TextView titleCircle, @NonNull TextView titleHome, @NonNull TextView titleMe) {
    this.rootView = rootView;
    this.animChannel = animChannel;
    this.animChat = animChat;
    this.animCircle = animCircle;
    this.animHome = animHome;
    this.animMe = animMe;
    this.chatUnreadCount = chatUnreadCount;
    this.circleUnreadCount = circleUnreadCount;
    this.iconChannel = iconChannel;
    this.iconChat = iconChat;
    this.iconCircle = iconCircle;
    this.iconHome = iconHome;
    this.iconMe = iconMe;
    this.tabChannel = tabChannel;
    this.tabChat = tabChat;
    this.tabCircle = tabCircle;
    this.tabContainer = tabContainer;
    this.tabHome = tabHome;
    this.tabMe = tabMe;
    this.titleChannel = titleChannel;
    this.titleChat = titleChat;
    this.titleCircle = titleCircle;
    this.titleHome = titleHome;
    this.titleMe = titleMe;
  }

  /**
   * Returns the view that was passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root by hand when attachToParent is
   * true. Because of this, the binding's root is the inflated layout rather than the parent, which
   * is what inflate returns when it attaches. A parent passed without attaching still lets the
   * inflater build layout params for the root. If attachToParent is true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static ViewBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all 23 are
   * present. The first absent id ends the search and is the one the exception names. The root must
   * also be a RelativeLayout; otherwise the final cast throws ClassCastException, and that check
   * comes only after every lookup has passed.
   */
  @NonNull
  public static ViewBottomTabBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is reassigned before each one, so after a break
    // it still names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while full success
    // returns from inside. Control therefore reaches the code after the block only when a view is
    // missing.
    missingId: {
      id = R.id.anim_channel;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup, which would send even this first lookup to the error
      // path.
      SVGAImageView animChannel = ViewBindings.findChildViewById(rootView, id);
      if (animChannel == null) {
        break missingId;
      }

      id = R.id.anim_chat;
      SVGAImageView animChat = ViewBindings.findChildViewById(rootView, id);
      if (animChat == null) {
        break missingId;
      }

      id = R.id.anim_circle;
      SVGAImageView animCircle = ViewBindings.findChildViewById(rootView, id);
      if (animCircle == null) {
        break missingId;
      }

      id = R.id.anim_home;
      SVGAImageView animHome = ViewBindings.findChildViewById(rootView, id);
      if (animHome == null) {
        break missingId;
      }

      id = R.id.anim_me;
      SVGAImageView animMe = ViewBindings.findChildViewById(rootView, id);
      if (animMe == null) {
        break missingId;
      }

      id = R.id.chat_unread_count;
      TextView chatUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadCount == null) {
        break missingId;
      }

      id = R.id.circle_unread_count;
      TextView circleUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (circleUnreadCount == null) {
        break missingId;
      }

      id = R.id.icon_channel;
      ImageView iconChannel = ViewBindings.findChildViewById(rootView, id);
      if (iconChannel == null) {
        break missingId;
      }

      id = R.id.icon_chat;
      ImageView iconChat = ViewBindings.findChildViewById(rootView, id);
      if (iconChat == null) {
        break missingId;
      }

      id = R.id.icon_circle;
      ImageView iconCircle = ViewBindings.findChildViewById(rootView, id);
      if (iconCircle == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_me;
      ImageView iconMe = ViewBindings.findChildViewById(rootView, id);
      if (iconMe == null) {
        break missingId;
      }

      id = R.id.tab_channel;
      LinearLayout tabChannel = ViewBindings.findChildViewById(rootView, id);
      if (tabChannel == null) {
        break missingId;
      }

      // Example of the order at work: if both tab_chat and title_me are missing, the search stops
      // here at tab_chat, and the exception names only that id.
      id = R.id.tab_chat;
      LinearLayout tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = R.id.tab_circle;
      LinearLayout tabCircle = ViewBindings.findChildViewById(rootView, id);
      if (tabCircle == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_home;
      LinearLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_me;
      LinearLayout tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.title_channel;
      TextView titleChannel = ViewBindings.findChildViewById(rootView, id);
      if (titleChannel == null) {
        break missingId;
      }

      id = R.id.title_chat;
      TextView titleChat = ViewBindings.findChildViewById(rootView, id);
      if (titleChat == null) {
        break missingId;
      }

      id = R.id.title_circle;
      TextView titleCircle = ViewBindings.findChildViewById(rootView, id);
      if (titleCircle == null) {
        break missingId;
      }

      id = R.id.title_home;
      TextView titleHome = ViewBindings.findChildViewById(rootView, id);
      if (titleHome == null) {
        break missingId;
      }

      id = R.id.title_me;
      TextView titleMe = ViewBindings.findChildViewById(rootView, id);
      if (titleMe == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the arguments follow the constructor's parameter
      // order.
      return new ViewBottomTabBinding((RelativeLayout) rootView, animChannel, animChat, animCircle,
          animHome, animMe, chatUnreadCount, circleUnreadCount, iconChannel, iconChat, iconCircle,
          iconHome, iconMe, tabChannel, tabChat, tabCircle, tabContainer, tabHome, tabMe,
          titleChannel, titleChat, titleCircle, titleHome, titleMe);
    }
    // Gives the full name for the message. For example: "Missing required view with ID:
    // pw.z.evnoren:id/anim_chat".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means a caller never gets a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
