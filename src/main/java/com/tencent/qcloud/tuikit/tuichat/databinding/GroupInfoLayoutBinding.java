/*
 * Wraps an inflated group_info_layout tree in an object whose final fields point at 37 of its
 * child views, so callers reach them without repeated findViewById calls. Both inflate methods
 * create the layout and pass its root to bind. bind looks up every ID in a fixed order and calls
 * the private constructor only once all of them are found. If any ID is missing, bind throws
 * instead, so a partly built binding never exists. getRoot hands back the LinearLayout root for
 * the caller to place in the view hierarchy when inflate was not asked to attach it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Keeps no state beyond the views it was built with. Binding the same root twice gives two objects
 * that point at the same view instances.
 */
public final class GroupInfoLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind casts it to LinearLayout, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.chat_background. Like every public field here it is final and is set once by
   * the constructor, so it keeps referring to the same view for the binding's whole lifetime.
   */
  @NonNull
  public final LineControllerView chatBackground;

  @NonNull
  public final LineControllerView chatToTopSwitch;

  /**
   * Typed as LinearLayout, a ViewGroup, so callers can add or remove child views in it at run
   * time. The same holds for groupProfileBottomExtensionList and warningExtensionList.
   */
  @NonNull
  public final LinearLayout extensionSettingsContainer;

  /**
   * Typed only as View, so any view class declared under R.id.fold_bottom_line satisfies the
   * lookup. This also holds for foldTopLine and leftLine.
   */
  @NonNull
  public final View foldBottomLine;

  @NonNull
  public final LineControllerView foldGroupChat;

  @NonNull
  public final View foldTopLine;

  @NonNull
  public final TextView groupAccount;

  @NonNull
  public final TextView groupAccountTag;

  @NonNull
  public final LineControllerView groupClearMsgButton;

  @NonNull
  public final LineControllerView groupComplaintButton;

  @NonNull
  public final RelativeLayout groupDetailArea;

  @NonNull
  public final ImageView groupDetailArrow;

  @NonNull
  public final TextView groupDissolveButton;

  /**
   * ShadeImageView is a library component class. The layout must declare that exact class, or a
   * subclass of it, under R.id.group_icon.
   */
  @NonNull
  public final ShadeImageView groupIcon;

  @NonNull
  public final ConstraintLayout groupInfoContent;

  @NonNull
  public final TitleBarLayout groupInfoTitleBar;

  @NonNull
  public final LineControllerView groupManagerBar;

  @NonNull
  public final LineControllerView groupMemberBar;

  /**
   * A FrameLayout found under R.id.group_member_grid_container. As a ViewGroup it can receive
   * child views added at run time.
   */
  @NonNull
  public final FrameLayout groupMemberGridContainer;

  @NonNull
  public final ConstraintLayout groupMySettingContent;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LineControllerView groupNameBar;

  @NonNull
  public final TextView groupNoneNoticeText;

  @NonNull
  public final ConstraintLayout groupNotice;

  @NonNull
  public final ImageView groupNoticeArrow;

  @NonNull
  public final TextView groupNoticeText;

  @NonNull
  public final TextView groupNoticeTitle;

  @NonNull
  public final LinearLayout groupProfileBottomExtensionList;

  @NonNull
  public final ConstraintLayout groupSettingContent;

  @NonNull
  public final LineControllerView groupTypeBar;

  @NonNull
  public final LineControllerView inviteTypeBar;

  @NonNull
  public final LineControllerView joinTypeBar;

  @NonNull
  public final RelativeLayout layoutFold;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LineControllerView msgRevOption;

  @NonNull
  public final LineControllerView selfNicknameBar;

  @NonNull
  public final LinearLayout warningExtensionList;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind having already rejected every null.
   */
  private GroupInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView chatBackground, @NonNull LineControllerView chatToTopSwitch,
      @NonNull LinearLayout extensionSettingsContainer, @NonNull View foldBottomLine,
      @NonNull LineControllerView foldGroupChat, @NonNull View foldTopLine,
      @NonNull TextView groupAccount, @NonNull TextView groupAccountTag,
      @NonNull LineControllerView groupClearMsgButton,
      @NonNull LineControllerView groupComplaintButton,
      @NonNull RelativeLayout groupDetailArea, @NonNull ImageView groupDetailArrow,
      @NonNull TextView groupDissolveButton, @NonNull ShadeImageView groupIcon,
      @NonNull ConstraintLayout groupInfoContent, @NonNull TitleBarLayout groupInfoTitleBar,
      @NonNull LineControllerView groupManagerBar, @NonNull LineControllerView groupMemberBar,
      @NonNull FrameLayout groupMemberGridContainer,
      @NonNull ConstraintLayout groupMySettingContent, @NonNull TextView groupName,
      @NonNull LineControllerView groupNameBar, @NonNull TextView groupNoneNoticeText,
      @NonNull ConstraintLayout groupNotice, @NonNull ImageView groupNoticeArrow,
      @NonNull TextView groupNoticeText, @NonNull TextView groupNoticeTitle,
      @NonNull LinearLayout groupProfileBottomExtensionList,
      @NonNull ConstraintLayout groupSettingContent, @NonNull LineControllerView groupTypeBar,
      @NonNull LineControllerView inviteTypeBar, @NonNull LineControllerView joinTypeBar,
      @NonNull RelativeLayout layoutFold, @NonNull View leftLine,
      @NonNull LineControllerView msgRevOption, @NonNull LineControllerView selfNicknameBar,
      @NonNull LinearLayout warningExtensionList) {
    // The argument order must match bind's call exactly. Many parameters share a type, such as the
    // 13 LineControllerView ones, so swapping two of them would still compile and would silently
    // bind the wrong view.
    this.rootView = rootView;
    this.chatBackground = chatBackground;
    this.chatToTopSwitch = chatToTopSwitch;
    this.extensionSettingsContainer = extensionSettingsContainer;
    this.foldBottomLine = foldBottomLine;
    this.foldGroupChat = foldGroupChat;
    this.foldTopLine = foldTopLine;
    this.groupAccount = groupAccount;
    this.groupAccountTag = groupAccountTag;
    this.groupClearMsgButton = groupClearMsgButton;
    this.groupComplaintButton = groupComplaintButton;
    this.groupDetailArea = groupDetailArea;
    this.groupDetailArrow = groupDetailArrow;
    this.groupDissolveButton = groupDissolveButton;
    this.groupIcon = groupIcon;
    this.groupInfoContent = groupInfoContent;
    this.groupInfoTitleBar = groupInfoTitleBar;
    this.groupManagerBar = groupManagerBar;
    this.groupMemberBar = groupMemberBar;
    this.groupMemberGridContainer = groupMemberGridContainer;
    this.groupMySettingContent = groupMySettingContent;
    this.groupName = groupName;
    this.groupNameBar = groupNameBar;
    this.groupNoneNoticeText = groupNoneNoticeText;
    this.groupNotice = groupNotice;
    this.groupNoticeArrow = groupNoticeArrow;
    this.groupNoticeText = groupNoticeText;
    this.groupNoticeTitle = groupNoticeTitle;
    this.groupProfileBottomExtensionList = groupProfileBottomExtensionList;
    this.groupSettingContent = groupSettingContent;
    this.groupTypeBar = groupTypeBar;
    this.inviteTypeBar = inviteTypeBar;
    this.joinTypeBar = joinTypeBar;
    this.layoutFold = layoutFold;
    this.leftLine = leftLine;
    this.msgRevOption = msgRevOption;
    this.selfNicknameBar = selfNicknameBar;
    this.warningExtensionList = warningExtensionList;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Without a parent, the root's layout_ attributes
   * from XML are not turned into LayoutParams.
   */
  @NonNull
  public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from its XML attributes.
    // Passing false makes it return the layout's own root rather than parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.group_info_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. Attaching
    // happens only after inflation, through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a LinearLayout that contains
   * all 37 IDs.
   */
  @NonNull
  public static GroupInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labelled block lets every failed lookup leave through a single break. That break skips
    // the return and lands on the throw, with id still holding the ID that was not found.
    missingId: {
      // Lookups run in alphabetical order of ID name. When several views are missing, this order
      // decides which one is reported: the first missing one in that order.
      id = R.id.chat_background;
      // The generic lookup is cast to the local's type when assigned. A view of another class
      // under this ID therefore raises ClassCastException rather than the missing-view error.
      LineControllerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top_switch;
      // Example: if chat_background is found but chat_to_top_switch is not, id equals
      // R.id.chat_to_top_switch when the break runs, and the exception message ends with
      // id/chat_to_top_switch.
      LineControllerView chatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.extension_settings_container;
      LinearLayout extensionSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extensionSettingsContainer == null) {
        break missingId;
      }

      id = R.id.fold_bottom_line;
      View foldBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (foldBottomLine == null) {
        break missingId;
      }

      id = R.id.fold_group_chat;
      LineControllerView foldGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (foldGroupChat == null) {
        break missingId;
      }

      id = R.id.fold_top_line;
      View foldTopLine = ViewBindings.findChildViewById(rootView, id);
      if (foldTopLine == null) {
        break missingId;
      }

      id = R.id.group_account;
      TextView groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }

      id = R.id.group_account_tag;
      TextView groupAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (groupAccountTag == null) {
        break missingId;
      }

      id = R.id.group_clear_msg_button;
      LineControllerView groupClearMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (groupClearMsgButton == null) {
        break missingId;
      }

      id = R.id.group_complaint_button;
      LineControllerView groupComplaintButton = ViewBindings.findChildViewById(rootView, id);
      if (groupComplaintButton == null) {
        break missingId;
      }

      id = R.id.group_detail_area;
      RelativeLayout groupDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailArea == null) {
        break missingId;
      }

      id = R.id.group_detail_arrow;
      ImageView groupDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailArrow == null) {
        break missingId;
      }

      id = R.id.group_dissolve_button;
      TextView groupDissolveButton = ViewBindings.findChildViewById(rootView, id);
      if (groupDissolveButton == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ShadeImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_info_content;
      ConstraintLayout groupInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoContent == null) {
        break missingId;
      }

      id = R.id.group_info_title_bar;
      // TitleBarLayout is a library component, so the layout must declare that class under
      // R.id.group_info_title_bar for this assignment to succeed.
      TitleBarLayout groupInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.group_manager_bar;
      LineControllerView groupManagerBar = ViewBindings.findChildViewById(rootView, id);
      if (groupManagerBar == null) {
        break missingId;
      }

      id = R.id.group_member_bar;
      LineControllerView groupMemberBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberBar == null) {
        break missingId;
      }

      id = R.id.group_member_grid_container;
      FrameLayout groupMemberGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberGridContainer == null) {
        break missingId;
      }

      id = R.id.group_my_setting_content;
      ConstraintLayout groupMySettingContent = ViewBindings.findChildViewById(rootView, id);
      if (groupMySettingContent == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_bar;
      LineControllerView groupNameBar = ViewBindings.findChildViewById(rootView, id);
      if (groupNameBar == null) {
        break missingId;
      }

      id = R.id.group_none_notice_text;
      TextView groupNoneNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (groupNoneNoticeText == null) {
        break missingId;
      }

      id = R.id.group_notice;
      // A container typed as ConstraintLayout. The same goes for groupInfoContent,
      // groupMySettingContent and groupSettingContent, and each of their XML elements must be a
      // ConstraintLayout.
      ConstraintLayout groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_notice_arrow;
      ImageView groupNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeArrow == null) {
        break missingId;
      }

      id = R.id.group_notice_text;
      TextView groupNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeText == null) {
        break missingId;
      }

      id = R.id.group_notice_title;
      TextView groupNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTitle == null) {
        break missingId;
      }

      id = R.id.group_profile_bottom_extension_list;
      LinearLayout groupProfileBottomExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileBottomExtensionList == null) {
        break missingId;
      }

      id = R.id.group_setting_content;
      ConstraintLayout groupSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingContent == null) {
        break missingId;
      }

      id = R.id.group_type_bar;
      LineControllerView groupTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeBar == null) {
        break missingId;
      }

      id = R.id.invite_type_bar;
      LineControllerView inviteTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteTypeBar == null) {
        break missingId;
      }

      id = R.id.join_type_bar;
      LineControllerView joinTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeBar == null) {
        break missingId;
      }

      id = R.id.layout_fold;
      RelativeLayout layoutFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutFold == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.msg_rev_option;
      LineControllerView msgRevOption = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOption == null) {
        break missingId;
      }

      id = R.id.self_nickname_bar;
      LineControllerView selfNicknameBar = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameBar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 37 locals are non-null.
      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every child has been found. A root of another
      // class therefore passes all lookups and then fails here with ClassCastException.
      return new GroupInfoLayoutBinding((LinearLayout) rootView, chatBackground, chatToTopSwitch,
          extensionSettingsContainer, foldBottomLine, foldGroupChat, foldTopLine, groupAccount,
          groupAccountTag, groupClearMsgButton, groupComplaintButton, groupDetailArea,
          groupDetailArrow, groupDissolveButton, groupIcon, groupInfoContent, groupInfoTitleBar,
          groupManagerBar, groupMemberBar, groupMemberGridContainer, groupMySettingContent,
          groupName, groupNameBar, groupNoneNoticeText, groupNotice, groupNoticeArrow,
          groupNoticeText, groupNoticeTitle, groupProfileBottomExtensionList, groupSettingContent,
          groupTypeBar, inviteTypeBar, joinTypeBar, layoutFold, leftLine, msgRevOption,
          selfNicknameBar, warningExtensionList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout resource instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException at bind time, so a layout lacking a required view fails at
    // once rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
