// Stand-in for the unavailable native IM SDK, written for this project: a reaction change.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMMessageReactionChangeInfo implements java.io.Serializable {
    String messageID;
    List<Object> reactionList = new ArrayList<>();
    public String getMessageID() { return messageID; }
    public void setMessageID(String v) { messageID = v; }
    public List<Object> getReactionList() { return reactionList; }
    public void setReactionList(List<Object> v) { reactionList = v; }
}
