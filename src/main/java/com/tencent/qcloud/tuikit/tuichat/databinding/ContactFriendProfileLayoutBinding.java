/*
 * Wraps the inflated friend profile screen and keeps one typed, final reference per named child
 * view: title bar, avatar, name, account and signature texts, setting rows, cards, extension
 * containers and the action buttons. Control runs inflate, then bind, then the private
 * constructor. inflate builds the view tree from R.layout.contact_friend_profile_layout and may
 * attach it to a parent. bind looks up each required child by id and either returns a complete
 * binding or throws, naming the first id it could not find. After that the instance only hands out
 * the stored references and keeps no other state.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is fixed
 * at creation and cannot be reassigned by screen code.
 */
public final class ContactFriendProfileLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public field is non-null on any instance, because bind throws before
   * construction if any one lookup returns null.
   */
  @NonNull
  public final TextView addFriendButton;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final TextView btnClearChatHistory;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LineControllerView chatBackground;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final CardView conversationSettingCard;

  @NonNull
  public final LinearLayout extensionList;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  @NonNull
  public final ImageView friendCreateGroup;

  @NonNull
  public final ConstraintLayout friendCreateGroupLl;

  @NonNull
  public final TextView friendCreateGroupText;

  @NonNull
  public final RelativeLayout friendDetailArea;

  @NonNull
  public final RoundCornerImageView friendIcon;

  @NonNull
  public final ConstraintLayout friendInfoCl;

  @NonNull
  public final ConstraintLayout friendInfoLl;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final LinearLayout friendSettingsArea;

  @NonNull
  public final TextView friendSignature;

  @NonNull
  public final TextView friendSignatureTag;

  @NonNull
  public final TitleBarLayout friendTitleBar;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final CardView msgRevOptCard;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final LineControllerView report;

  @NonNull
  public final LinearLayout warningExtensionList;

  /**
   * Arguments are positional and many share a type (eleven TextViews, seven LineControllerViews),
   * so swapping two of the same type in the call from bind would still compile but wire the wrong
   * view to a field; keep this order and the call in bind in step.
   */
  private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFriendButton, @NonNull LineControllerView blackList,
      @NonNull TextView btnClearChatHistory, @NonNull TextView btnDelete,
      @NonNull LineControllerView chatBackground, @NonNull LineControllerView chatToTop,
      @NonNull CardView conversationSettingCard, @NonNull LinearLayout extensionList,
      @NonNull TextView friendAccount, @NonNull TextView friendAccountTag,
      @NonNull ImageView friendCreateGroup, @NonNull ConstraintLayout friendCreateGroupLl,
      @NonNull TextView friendCreateGroupText, @NonNull RelativeLayout friendDetailArea,
      @NonNull RoundCornerImageView friendIcon, @NonNull ConstraintLayout friendInfoCl,
      @NonNull ConstraintLayout friendInfoLl, @NonNull TextView friendNickName,
      @NonNull LinearLayout friendSettingsArea, @NonNull TextView friendSignature,
      @NonNull TextView friendSignatureTag, @NonNull TitleBarLayout friendTitleBar,
      @NonNull LineControllerView msgRevOpt, @NonNull CardView msgRevOptCard,
      @NonNull LineControllerView remark, @NonNull LineControllerView report,
      @NonNull LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.blackList = blackList;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnDelete = btnDelete;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.conversationSettingCard = conversationSettingCard;
    this.extensionList = extensionList;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendCreateGroup = friendCreateGroup;
    this.friendCreateGroupLl = friendCreateGroupLl;
    this.friendCreateGroupText = friendCreateGroupText;
    this.friendDetailArea = friendDetailArea;
    this.friendIcon = friendIcon;
    this.friendInfoCl = friendInfoCl;
    this.friendInfoLl = friendInfoLl;
    this.friendNickName = friendNickName;
    this.friendSettingsArea = friendSettingsArea;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitleBar = friendTitleBar;
    this.msgRevOpt = msgRevOpt;
    this.msgRevOptCard = msgRevOptCard;
    this.remark = remark;
    this.report = report;
    this.warningExtensionList = warningExtensionList;
  }

  /**
   * Returns the top-level LinearLayout of the layout, which is what a screen passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the returned root is detached and its layout parameters are
   * not resolved against any container until the caller adds it somewhere.
   */
  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, because LayoutInflater would
    // otherwise return the parent instead of the new root; the parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
    // Attaching by hand afterwards means the returned root is always the inflated layout root,
    // whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same id checks as a view the caller inflated itself.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all the listed ids below it; a root of another type
   * passes the lookups but fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Falling through to the end of this block is impossible, because the last statement returns;
    // the only way out other than returning is a break, which lands on the error path below with
    // id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. For example, if both friend_icon and report were absent, the error would name
      // friend_icon, because it is checked earlier.
      id = R.id.add_friend_button;
      TextView addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat_history;
      TextView btnClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chat_background;
      LineControllerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.conversation_setting_card;
      CardView conversationSettingCard = ViewBindings.findChildViewById(rootView, id);
      if (conversationSettingCard == null) {
        break missingId;
      }

      id = R.id.extension_list;
      LinearLayout extensionList = ViewBindings.findChildViewById(rootView, id);
      if (extensionList == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = ViewBindings.findChildViewById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_create_group;
      ImageView friendCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (friendCreateGroup == null) {
        break missingId;
      }

      id = R.id.friend_create_group_ll;
      ConstraintLayout friendCreateGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (friendCreateGroupLl == null) {
        break missingId;
      }

      id = R.id.friend_create_group_text;
      TextView friendCreateGroupText = ViewBindings.findChildViewById(rootView, id);
      if (friendCreateGroupText == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      RoundCornerImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_info_cl;
      ConstraintLayout friendInfoCl = ViewBindings.findChildViewById(rootView, id);
      if (friendInfoCl == null) {
        break missingId;
      }

      id = R.id.friend_info_ll;
      ConstraintLayout friendInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (friendInfoLl == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = ViewBindings.findChildViewById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_settings_area;
      LinearLayout friendSettingsArea = ViewBindings.findChildViewById(rootView, id);
      if (friendSettingsArea == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = ViewBindings.findChildViewById(rootView, id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = ViewBindings.findChildViewById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.friend_title_bar;
      TitleBarLayout friendTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (friendTitleBar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt_card;
      CardView msgRevOptCard = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOptCard == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.report;
      LineControllerView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null here; the cast is
      // the one point where the root's own type is checked.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, addFriendButton,
          blackList, btnClearChatHistory, btnDelete, chatBackground, chatToTop,
          conversationSettingCard, extensionList, friendAccount, friendAccountTag, friendCreateGroup,
          friendCreateGroupLl, friendCreateGroupText, friendDetailArea, friendIcon, friendInfoCl,
          friendInfoLl, friendNickName, friendSettingsArea, friendSignature, friendSignatureTag,
          friendTitleBar, msgRevOpt, msgRevOptCard, remark, report, warningExtensionList);
    }
    // getResourceName turns the numeric id into the resource's full name, in the form
    // package:type/entry, so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning null, so callers never receive a partly wired binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
