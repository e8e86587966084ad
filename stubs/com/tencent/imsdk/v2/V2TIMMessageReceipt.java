// Stand-in for the unavailable native IM SDK, written for this project: a read receipt.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMMessageReceipt implements java.io.Serializable {
    String msgID;
    String userID;
    String groupID;
    long timestamp;
    boolean isPeerRead;
    long readCount;
    long unreadCount;
    public String getMsgID() { return msgID; }
    public void setMsgID(String v) { msgID = v; }
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { groupID = v; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long v) { timestamp = v; }
    public boolean isPeerRead() { return isPeerRead; }
    public void setPeerRead(boolean v) { isPeerRead = v; }
    public long getReadCount() { return readCount; }
    public void setReadCount(long v) { readCount = v; }
    public long getUnreadCount() { return unreadCount; }
    public void setUnreadCount(long v) { unreadCount = v; }
}
