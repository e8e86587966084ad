// Stand-in for the unavailable native IM SDK, written for this project: history query options.
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * With count left at 0, getHistoryMessageList returns an empty page, because it stops as soon as
 * the page holds count messages.
 */
public class V2TIMMessageListGetOption implements java.io.Serializable {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;
    int getType;
    String userID;
    String groupID;
    int count;
    V2TIMMessage lastMsg;
    long lastMsgSeq;
    long getTimeBegin;
    long getTimePeriod;
    List<Integer> messageTypeList = new ArrayList<>();
    public int getGetType() { return getType; }
    public void setGetType(int v) { getType = v; }
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { groupID = v; }
    public int getCount() { return count; }
    public void setCount(int v) { count = v; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage v) { lastMsg = v; }
    public long getLastMsgSeq() { return lastMsgSeq; }
    public void setLastMsgSeq(long v) { lastMsgSeq = v; }
    public long getGetTimeBegin() { return getTimeBegin; }
    public void setGetTimeBegin(long v) { getTimeBegin = v; }
    public long getGetTimePeriod() { return getTimePeriod; }
    public void setGetTimePeriod(long v) { getTimePeriod = v; }
    public List<Integer> getMessageTypeList() { return messageTypeList; }
    public void setMessageTypeList(List<Integer> v) { messageTypeList = v; }
}
