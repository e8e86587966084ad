// Stand-in for the unavailable native IM SDK, written for this project: a group's profile (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupInfo implements java.io.Serializable {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;
    /** Names of the fields a caller has set, so an update changes only those. */
    final Set<String> modified = new HashSet<>();
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    long createTime;
    int memberCount;
    int onlineCount;
    int memberMaxCount;
    int groupAddOpt;
    int groupApproveOpt;
    boolean allMuted;
    int role;
    int recvOpt;
    long joinTime;
    boolean supportTopic;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { groupID = v; modified.add("groupID"); }
    public String getGroupType() { return groupType; }
    public void setGroupType(String v) { groupType = v; modified.add("groupType"); }
    public String getGroupName() { return groupName; }
    public void setGroupName(String v) { groupName = v; modified.add("groupName"); }
    public String getNotification() { return notification; }
    public void setNotification(String v) { notification = v; modified.add("notification"); }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String v) { introduction = v; modified.add("introduction"); }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { faceUrl = v; modified.add("faceUrl"); }
    public String getOwner() { return owner; }
    public void setOwner(String v) { owner = v; modified.add("owner"); }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long v) { createTime = v; modified.add("createTime"); }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int v) { memberCount = v; modified.add("memberCount"); }
    public int getOnlineCount() { return onlineCount; }
    public void setOnlineCount(int v) { onlineCount = v; modified.add("onlineCount"); }
    public int getMemberMaxCount() { return memberMaxCount; }
    public void setMemberMaxCount(int v) { memberMaxCount = v; modified.add("memberMaxCount"); }
    public int getGroupAddOpt() { return groupAddOpt; }
    public void setGroupAddOpt(int v) { groupAddOpt = v; modified.add("groupAddOpt"); }
    public int getGroupApproveOpt() { return groupApproveOpt; }
    public void setGroupApproveOpt(int v) { groupApproveOpt = v; modified.add("groupApproveOpt"); }
    public boolean isAllMuted() { return allMuted; }
    public void setAllMuted(boolean v) { allMuted = v; modified.add("allMuted"); }
    public boolean getAllMuted() { return allMuted; }
    public int getRole() { return role; }
    public void setRole(int v) { role = v; modified.add("role"); }
    public int getRecvOpt() { return recvOpt; }
    public void setRecvOpt(int v) { recvOpt = v; modified.add("recvOpt"); }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long v) { joinTime = v; modified.add("joinTime"); }
    public boolean isSupportTopic() { return supportTopic; }
    public void setSupportTopic(boolean v) { supportTopic = v; modified.add("supportTopic"); }
    public boolean getSupportTopic() { return supportTopic; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> v) { customInfo = v; modified.add("customInfo"); }
}
