// Stand-in for the unavailable native IM SDK, written for this project: a conversation as one user sees it.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMConversation implements java.io.Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_STAR = 1L;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_UNREAD = 1L << 1;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_FOLD = 1L << 2;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_HIDE = 1L << 3;

    final String conversationID;
    int type, recvOpt, unreadCount;
    String userID, groupID, groupType, showName, faceUrl, draftText;
    V2TIMMessage lastMessage;
    boolean isPinned;
    long orderKey, draftTimestamp;
    final List<Long> markList = new ArrayList<>();

    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        // Everything after the prefix is the ID, so "group_g1" gives group g1; an ID with neither
        // prefix is taken whole as the user ID.
        if (conversationID.startsWith("group_")) { type = V2TIM_GROUP; groupID = conversationID.substring(6); }
        else { type = V2TIM_C2C; userID = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID; }
    }

    boolean hasMark(long mark) { return markList.contains(mark); }

    /** The conversation as a list hands it out: a new object each time, as the SDK's are. */
    V2TIMConversation snapshot() {
        V2TIMConversation c = new V2TIMConversation(conversationID);
        c.type = type; c.recvOpt = recvOpt; c.unreadCount = unreadCount; c.userID = userID; c.groupID = groupID;
        c.groupType = groupType; c.showName = showName; c.faceUrl = faceUrl; c.draftText = draftText; c.lastMessage = lastMessage;
        // lastMessage is the same object in both copies; only the mark list is a new list.
        c.isPinned = isPinned; c.orderKey = orderKey; c.draftTimestamp = draftTimestamp; c.markList.addAll(markList);
        return c;
    }

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getGroupType() { return groupType; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getRecvOpt() { return recvOpt; }
    public int getUnreadCount() { return unreadCount; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public String getDraftText() { return draftText; }
    public long getDraftTimestamp() { return draftTimestamp; }
    public boolean isPinned() { return isPinned; }
    public long getOrderKey() { return orderKey; }
    public List<Long> getMarkList() { return markList; }
}
