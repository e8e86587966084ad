/*
 * Turns the tuichat_chat_layout resource into a holder of typed references to the views of a chat
 * screen: title bar, message list, input view, notice and pinned-message views, forwarding
 * controls and several custom containers. Either inflate overload creates the tree and passes its
 * RelativeLayout root to bind. bind looks up every required child by id, then either builds the
 * holder or throws, naming the first id not found. All references are final and fixed at
 * construction, so code that shows, hides or fills these views works through one holder tied to
 * one tree. The holder itself changes none of them.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.noticelayout.NoticeLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.component.pinned.GroupPinnedView;

import pw.z.imchat.view.ChatCheatView;
import pw.z.imchat.view.ChatInRoomView;
import pw.z.imchat.view.ChatPlaymateHeadView;

public final class TuichatChatLayoutBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout so getRoot returns that type; it is the view handed to bind, not a
   * child looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ImageView chatBackgroundView;

  @NonNull
  public final ChatCheatView chatCheatView;

  /**
   * chatGroupApplyLayout and chatNoticeLayout share the NoticeLayout type but are found under
   * separate ids, so they are two distinct views.
   */
  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final ChatInRoomView chatInRoomView;

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final ChatPlaymateHeadView chatPlaymateHeadView;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final FrameLayout chatTopExtensionLayout;

  @NonNull
  public final FrameLayout customLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ConstraintLayout dtTopCustomLayout;

  @NonNull
  public final FrameLayout flInputFloat;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ConstraintLayout forwardLayout;

  /**
   * Declared as plain View, so only View methods are available without a cast, and a view of any
   * class under forward_line satisfies the lookup in bind.
   */
  @NonNull
  public final View forwardLine;

  @NonNull
  public final LinearLayout forwardMergeButton;

  @NonNull
  public final LinearLayout forwardOneByOneButton;

  @NonNull
  public final TextView groupDismissLayout;

  @NonNull
  public final GroupPinnedView groupPinnedMessageView;

  @NonNull
  public final TextView jumpMessageContent;

  @NonNull
  public final LinearLayout jumpMessageLayout;

  @NonNull
  public final FrameLayout shortcutContainer;

  @NonNull
  public final View viewLine;

  /**
   * Private: holders come only from bind, after each argument has been checked for null.
   */
  private TuichatChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull ImageView chatBackgroundView,
      @NonNull ChatCheatView chatCheatView, @NonNull NoticeLayout chatGroupApplyLayout,
      @NonNull ChatInRoomView chatInRoomView, @NonNull InputView chatInputLayout,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
      @NonNull ChatPlaymateHeadView chatPlaymateHeadView, @NonNull TitleBarLayout chatTitleBar,
      @NonNull FrameLayout chatTopExtensionLayout, @NonNull FrameLayout customLayout,
      @NonNull ImageView deleteButton, @NonNull ConstraintLayout dtTopCustomLayout,
      @NonNull FrameLayout flInputFloat, @NonNull ImageView forwardButton,
      @NonNull ConstraintLayout forwardLayout, @NonNull View forwardLine,
      @NonNull LinearLayout forwardMergeButton, @NonNull LinearLayout forwardOneByOneButton,
      @NonNull TextView groupDismissLayout, @NonNull GroupPinnedView groupPinnedMessageView,
      @NonNull TextView jumpMessageContent, @NonNull LinearLayout jumpMessageLayout,
      @NonNull FrameLayout shortcutContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.chatBackgroundView = chatBackgroundView;
    this.chatCheatView = chatCheatView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInRoomView = chatInRoomView;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatPlaymateHeadView = chatPlaymateHeadView;
    this.chatTitleBar = chatTitleBar;
    this.chatTopExtensionLayout = chatTopExtensionLayout;
    this.customLayout = customLayout;
    this.deleteButton = deleteButton;
    this.dtTopCustomLayout = dtTopCustomLayout;
    this.flInputFloat = flInputFloat;
    this.forwardButton = forwardButton;
    this.forwardLayout = forwardLayout;
    this.forwardLine = forwardLine;
    this.forwardMergeButton = forwardMergeButton;
    this.forwardOneByOneButton = forwardOneByOneButton;
    this.groupDismissLayout = groupDismissLayout;
    this.groupPinnedMessageView = groupPinnedMessageView;
    this.jumpMessageContent = jumpMessageContent;
    this.jumpMessageLayout = jumpMessageLayout;
    this.shortcutContainer = shortcutContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's layout_ attributes from the
   * resource are then not turned into LayoutParams.
   */
  @NonNull
  public static TuichatChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TuichatChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only provides LayoutParams for the
    // root, and the explicit addView attaches it. If bind then throws, the root stays added to
    // parent even though no holder is returned.
    View root = inflater.inflate(R.layout.tuichat_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TuichatChatLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id left at the
    // value that failed.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. A layout missing both
      // delete_button and view_line reports delete_button, and view_line is reported only once
      // that one is present.
      id = R.id.arrow_icon;
      // The generic lookup casts to AppCompatImageView at this assignment; a view under arrow_icon
      // that is not an AppCompatImageView throws ClassCastException here instead of the
      // missing-view error.
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.chat_background_view;
      ImageView chatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (chatBackgroundView == null) {
        break missingId;
      }

      id = R.id.chat_cheat_view;
      // The same cast applies to the project view classes such as ChatCheatView: the view under
      // this id must be that class or a subclass of it.
      ChatCheatView chatCheatView = ViewBindings.findChildViewById(rootView, id);
      if (chatCheatView == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_in_room_view;
      ChatInRoomView chatInRoomView = ViewBindings.findChildViewById(rootView, id);
      if (chatInRoomView == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputView chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_playmate_head_view;
      ChatPlaymateHeadView chatPlaymateHeadView = ViewBindings.findChildViewById(rootView, id);
      if (chatPlaymateHeadView == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.chat_top_extension_layout;
      FrameLayout chatTopExtensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatTopExtensionLayout == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      FrameLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dt_top_custom_layout;
      ConstraintLayout dtTopCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtTopCustomLayout == null) {
        break missingId;
      }

      id = R.id.fl_input_float;
      FrameLayout flInputFloat = ViewBindings.findChildViewById(rootView, id);
      if (flInputFloat == null) {
        break missingId;
      }

      id = R.id.forward_button;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.forward_layout;
      ConstraintLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.forward_line;
      View forwardLine = ViewBindings.findChildViewById(rootView, id);
      if (forwardLine == null) {
        break missingId;
      }

      id = R.id.forward_merge_button;
      LinearLayout forwardMergeButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardMergeButton == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one_button;
      LinearLayout forwardOneByOneButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardOneByOneButton == null) {
        break missingId;
      }

      id = R.id.group_dismiss_layout;
      TextView groupDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupDismissLayout == null) {
        break missingId;
      }

      id = R.id.group_pinned_message_view;
      GroupPinnedView groupPinnedMessageView = ViewBindings.findChildViewById(rootView, id);
      if (groupPinnedMessageView == null) {
        break missingId;
      }

      id = R.id.jump_message_content;
      TextView jumpMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageContent == null) {
        break missingId;
      }

      id = R.id.jump_message_layout;
      LinearLayout jumpMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessageLayout == null) {
        break missingId;
      }

      id = R.id.shortcut_container;
      FrameLayout shortcutContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortcutContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; otherwise this cast throws
      // ClassCastException once all children have been found.
      return new TuichatChatLayoutBinding((RelativeLayout) rootView, arrowIcon, chatBackgroundView,
          chatCheatView, chatGroupApplyLayout, chatInRoomView, chatInputLayout, chatMessageLayout,
          chatNoticeLayout, chatPlaymateHeadView, chatTitleBar, chatTopExtensionLayout, customLayout,
          deleteButton, dtTopCustomLayout, flInputFloat, forwardButton, forwardLayout, forwardLine,
          forwardMergeButton, forwardOneByOneButton, groupDismissLayout, groupPinnedMessageView,
          jumpMessageContent, jumpMessageLayout, shortcutContainer, viewLine);
    }
    // Example: with every id present except jump_message_layout, twenty-three lookups succeed and
    // the twenty-fourth breaks out with id set to R.id.jump_message_layout. getResourceName yields
    // its package:type/entry name, and the NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
