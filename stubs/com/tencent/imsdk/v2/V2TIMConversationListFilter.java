// Stand-in for the unavailable native IM SDK, written for this project: conversation list filter.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMConversationListFilter implements java.io.Serializable {
    int conversationType;
    /**
     * Neither this nor hasGroupAtInfo is applied by the stub's list filtering.
     */
    String conversationGroup;
    long markType;
    boolean hasUnreadCount;
    boolean hasGroupAtInfo;
    public int getConversationType() { return conversationType; }
    public void setConversationType(int v) { conversationType = v; }
    public String getConversationGroup() { return conversationGroup; }
    public void setConversationGroup(String v) { conversationGroup = v; }
    public long getMarkType() { return markType; }
    public void setMarkType(long v) { markType = v; }
    public boolean isHasUnreadCount() { return hasUnreadCount; }
    public void setHasUnreadCount(boolean v) { hasUnreadCount = v; }
    public boolean getHasUnreadCount() { return hasUnreadCount; }
    public boolean isHasGroupAtInfo() { return hasGroupAtInfo; }
    public void setHasGroupAtInfo(boolean v) { hasGroupAtInfo = v; }
    public boolean getHasGroupAtInfo() { return hasGroupAtInfo; }
}
