// Stand-in for the unavailable native IM SDK, written for this project: one result of getFriendsInfo.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendInfoResult implements java.io.Serializable {
    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;
    int resultCode;
    String resultInfo;
    int relation;
    V2TIMFriendInfo friendInfo;
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { resultInfo = v; }
    public int getRelation() { return relation; }
    public void setRelation(int v) { relation = v; }
    public V2TIMFriendInfo getFriendInfo() { return friendInfo; }
    public void setFriendInfo(V2TIMFriendInfo v) { friendInfo = v; }
}
