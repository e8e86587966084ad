// Stand-in for the unavailable native IM SDK, written for this project: a friend or blacklist entry (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendInfo implements java.io.Serializable {
    /** Names of the fields a caller has set, so an update changes only those. */
    final Set<String> modified = new HashSet<>();
    String userID;
    String friendRemark;
    List<String> friendGroups = new ArrayList<>();
    HashMap<String, byte[]> friendCustomInfo = new HashMap<>();
    V2TIMUserFullInfo userProfile;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; modified.add("userID"); }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { friendRemark = v; modified.add("friendRemark"); }
    public List<String> getFriendGroups() { return friendGroups; }
    public void setFriendGroups(List<String> v) { friendGroups = v; modified.add("friendGroups"); }
    public HashMap<String, byte[]> getFriendCustomInfo() { return friendCustomInfo; }
    public void setFriendCustomInfo(HashMap<String, byte[]> v) { friendCustomInfo = v; modified.add("friendCustomInfo"); }
    public V2TIMUserFullInfo getUserProfile() { return userProfile; }
    public void setUserProfile(V2TIMUserFullInfo v) { userProfile = v; modified.add("userProfile"); }
}
