// Stand-in for the unavailable native IM SDK, written for this project: the friend application list.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendApplicationResult implements java.io.Serializable {
    int unreadCount;
    List<V2TIMFriendApplication> friendApplicationList = new ArrayList<>();
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int v) { unreadCount = v; }
    public List<V2TIMFriendApplication> getFriendApplicationList() { return friendApplicationList; }
    public void setFriendApplicationList(List<V2TIMFriendApplication> v) { friendApplicationList = v; }
}
