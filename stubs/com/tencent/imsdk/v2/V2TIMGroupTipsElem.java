// Stand-in for the unavailable native IM SDK, written for this project: a group tips element.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupTipsElem extends V2TIMElem {
    public static final int V2TIM_GROUP_TIPS_TYPE_JOIN = 1;
    public static final int V2TIM_GROUP_TIPS_TYPE_INVITE = 2;
    public static final int V2TIM_GROUP_TIPS_TYPE_QUIT = 3;
    public static final int V2TIM_GROUP_TIPS_TYPE_KICKED = 4;
    public static final int V2TIM_GROUP_TIPS_TYPE_SET_ADMIN = 5;
    public static final int V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN = 6;
    public static final int V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 7;
    public static final int V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 8;
    String groupID;
    int type;
    V2TIMGroupMemberInfo opMember;
    List<V2TIMGroupMemberInfo> memberList = new ArrayList<>();
    List<V2TIMGroupChangeInfo> groupChangeInfoList = new ArrayList<>();
    List<V2TIMGroupMemberChangeInfo> memberChangeInfoList = new ArrayList<>();
    int memberCount;
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { groupID = v; }
    public int getType() { return type; }
    public void setType(int v) { type = v; }
    public V2TIMGroupMemberInfo getOpMember() { return opMember; }
    public void setOpMember(V2TIMGroupMemberInfo v) { opMember = v; }
    public List<V2TIMGroupMemberInfo> getMemberList() { return memberList; }
    public void setMemberList(List<V2TIMGroupMemberInfo> v) { memberList = v; }
    public List<V2TIMGroupChangeInfo> getGroupChangeInfoList() { return groupChangeInfoList; }
    public void setGroupChangeInfoList(List<V2TIMGroupChangeInfo> v) { groupChangeInfoList = v; }
    public List<V2TIMGroupMemberChangeInfo> getMemberChangeInfoList() { return memberChangeInfoList; }
    public void setMemberChangeInfoList(List<V2TIMGroupMemberChangeInfo> v) { memberChangeInfoList = v; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int v) { memberCount = v; }
}
