// Stand-in for the unavailable native IM SDK, written for this project: the group application list.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupApplicationResult implements java.io.Serializable {
    int unreadCount;
    List<V2TIMGroupApplication> groupApplicationList = new ArrayList<>();
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int v) { unreadCount = v; }
    public List<V2TIMGroupApplication> getGroupApplicationList() { return groupApplicationList; }
    public void setGroupApplicationList(List<V2TIMGroupApplication> v) { groupApplicationList = v; }
}
