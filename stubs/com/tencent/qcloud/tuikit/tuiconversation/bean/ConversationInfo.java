// Stand-in for the unavailable chat UI kit, written for this project: a conversation row made from the SDK's conversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

public class ConversationInfo {
    private final V2TIMConversation conversation;
    private final TUIMessageBean lastTUIMessageBean;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
        lastTUIMessageBean = ChatMessageParser.parseMessage(conversation.getLastMessage());
    }

    public V2TIMConversation getConversation() { return conversation; }
    public String getConversationId() { return conversation.getConversationID(); }
    public boolean isGroup() { return conversation.getType() == V2TIMConversation.V2TIM_GROUP; }
    public String getId() { return isGroup() ? conversation.getGroupID() : conversation.getUserID(); }
    public String getTitle() { return conversation.getShowName(); }
    public String getIconUrl() { return conversation.getFaceUrl(); }
    public int getUnRead() { return conversation.getUnreadCount(); }
    public boolean isTop() { return conversation.isPinned(); }
    public V2TIMMessage getLastMessage() { return conversation.getLastMessage(); }
    public long getLastMessageTime() { return conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getTimestamp(); }
    public TUIMessageBean getLastTUIMessageBean() { return lastTUIMessageBean; }
}
