// Stand-in for the unavailable native IM SDK, written for this project: a page of conversations.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMConversationResult implements java.io.Serializable {
    /**
     * In this stub, an index into the sorted list.
     */
    long nextSeq;
    boolean isFinished;
    List<V2TIMConversation> conversationList = new ArrayList<>();
    public long getNextSeq() { return nextSeq; }
    public void setNextSeq(long v) { nextSeq = v; }
    public boolean isFinished() { return isFinished; }
    public void setFinished(boolean v) { isFinished = v; }
    public List<V2TIMConversation> getConversationList() { return conversationList; }
    public void setConversationList(List<V2TIMConversation> v) { conversationList = v; }
}
