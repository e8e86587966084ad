/*
 * Binds the views of the item_conversation layout to typed fields so a caller can reach each child
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or hands an existing root to bind directly. bind fetches all 24
 * children by resource ID and fails fast with the name of the first absent one. Only after that
 * does it build the instance, so every field of a built binding is set. Instances hold no state
 * beyond these final view references.
 */
package pw.z.evnoren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationIconView;

import pw.z.evnoren.R;

/**
 * Holds the layout's root and one final reference per child view; instances cannot be made outside
 * bind, because the constructor is private.
 */
public final class ItemConversationBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conversationAtAll;

  @NonNull
  public final TextView conversationAtMe;

  @NonNull
  public final TextView conversationDisturbUnread;

  @NonNull
  public final TextView conversationDraft;

  /**
   * Typed as ConversationIconView rather than a plain view, so the element at this ID must be that
   * class or a subclass; otherwise the generic result of findChildViewById fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConversationIconView conversationIcon;

  @NonNull
  public final ConstraintLayout conversationInfo;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationPinned;

  @NonNull
  public final TextView conversationRisk;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final TextView conversationUnread;

  @NonNull
  public final FrameLayout flConversationIcon;

  @NonNull
  public final TextView foldGroupName;

  @NonNull
  public final TextView foldGroupNameDivider;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final ImageView ivRoomStateStroke;

  @NonNull
  public final ImageView markBanner;

  @NonNull
  public final ImageView messageStatusFailed;

  @NonNull
  public final RelativeLayout messageStatusLayout;

  @NonNull
  public final ImageView messageStatusSending;

  @NonNull
  public final ImageView notDisturb;

  @NonNull
  public final CheckBox selectCheckbox;

  @NonNull
  public final TextView tvRoomState;

  /**
   * Stores the references exactly as passed; it checks nothing itself and relies on bind having
   * rejected every null.
   */
  private ItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conversationAtAll, @NonNull TextView conversationAtMe,
      @NonNull TextView conversationDisturbUnread, @NonNull TextView conversationDraft,
      @NonNull ConversationIconView conversationIcon,
      @NonNull ConstraintLayout conversationInfo, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationPinned, @NonNull TextView conversationRisk,
      @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
      @NonNull TextView conversationUnread, @NonNull FrameLayout flConversationIcon,
      @NonNull TextView foldGroupName, @NonNull TextView foldGroupNameDivider,
      @NonNull ImageView ivRoomState, @NonNull ImageView ivRoomStateStroke,
      @NonNull ImageView markBanner, @NonNull ImageView messageStatusFailed,
      @NonNull RelativeLayout messageStatusLayout, @NonNull ImageView messageStatusSending,
      @NonNull ImageView notDisturb, @NonNull CheckBox selectCheckbox,
      @NonNull TextView tvRoomState) {
    this.rootView = rootView;
    this.conversationAtAll = conversationAtAll;
    this.conversationAtMe = conversationAtMe;
    this.conversationDisturbUnread = conversationDisturbUnread;
    this.conversationDraft = conversationDraft;
    this.conversationIcon = conversationIcon;
    this.conversationInfo = conversationInfo;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationPinned = conversationPinned;
    this.conversationRisk = conversationRisk;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.flConversationIcon = flConversationIcon;
    this.foldGroupName = foldGroupName;
    this.foldGroupNameDivider = foldGroupNameDivider;
    this.ivRoomState = ivRoomState;
    this.ivRoomStateStroke = ivRoomStateStroke;
    this.markBanner = markBanner;
    this.messageStatusFailed = messageStatusFailed;
    this.messageStatusLayout = messageStatusLayout;
    this.messageStatusSending = messageStatusSending;
    this.notDisturb = notDisturb;
    this.selectCheckbox = selectCheckbox;
    this.tvRoomState = tvRoomState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, narrowed to ConstraintLayout instead of the
    // interface's View type.
    return rootView;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is inflated without layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a non-null parent still lets the root's layout attributes
    // become params for that parent.
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout still goes through every lookup and then throws
   * ClassCastException at the cast in the return.
   */
  @NonNull
  public static ItemConversationBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it searched for,
    // skipping the return; the order of the checks decides which ID is reported, so if both
    // conversation_draft and tv_room_state are absent only conversation_draft is named.
    missingId: {
      id = R.id.conversation_at_all;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // variable type at this assignment.
      TextView conversationAtAll = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtAll == null) {
        break missingId;
      }

      id = R.id.conversation_at_me;
      TextView conversationAtMe = ViewBindings.findChildViewById(rootView, id);
      if (conversationAtMe == null) {
        break missingId;
      }

      id = R.id.conversation_disturb_unread;
      TextView conversationDisturbUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationDisturbUnread == null) {
        break missingId;
      }

      id = R.id.conversation_draft;
      TextView conversationDraft = ViewBindings.findChildViewById(rootView, id);
      if (conversationDraft == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ConversationIconView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_info;
      ConstraintLayout conversationInfo = ViewBindings.findChildViewById(rootView, id);
      if (conversationInfo == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_pinned;
      TextView conversationPinned = ViewBindings.findChildViewById(rootView, id);
      if (conversationPinned == null) {
        break missingId;
      }

      id = R.id.conversation_risk;
      TextView conversationRisk = ViewBindings.findChildViewById(rootView, id);
      if (conversationRisk == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      TextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.fl_conversation_icon;
      FrameLayout flConversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (flConversationIcon == null) {
        break missingId;
      }

      id = R.id.fold_group_name;
      TextView foldGroupName = ViewBindings.findChildViewById(rootView, id);
      if (foldGroupName == null) {
        break missingId;
      }

      id = R.id.fold_group_name_divider;
      TextView foldGroupNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (foldGroupNameDivider == null) {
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

      id = R.id.mark_banner;
      ImageView markBanner = ViewBindings.findChildViewById(rootView, id);
      if (markBanner == null) {
        break missingId;
      }

      id = R.id.message_status_failed;
      ImageView messageStatusFailed = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusFailed == null) {
        break missingId;
      }

      id = R.id.message_status_layout;
      RelativeLayout messageStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLayout == null) {
        break missingId;
      }

      id = R.id.message_status_sending;
      ImageView messageStatusSending = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusSending == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
        break missingId;
      }

      id = R.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so every field of the new binding is non-null.
      return new ItemConversationBinding((ConstraintLayout) rootView, conversationAtAll,
          conversationAtMe, conversationDisturbUnread, conversationDraft, conversationIcon,
          conversationInfo, conversationLastMsg, conversationPinned, conversationRisk,
          conversationTime, conversationTitle, conversationUnread, flConversationIcon,
          foldGroupName, foldGroupNameDivider, ivRoomState, ivRoomStateStroke, markBanner,
          messageStatusFailed, messageStatusLayout, messageStatusSending, notDisturb,
          selectCheckbox, tvRoomState);
    }
    // getResourceName gives the full package:type/entry form, such as
    // pw.z.evnoren:id/conversation_at_all, so the message names the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between the layout and this binding surfaces as a NullPointerException rather
    // than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
