// Stand-in for the unavailable native IM SDK, written for this project: a request to add a friend.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendAddApplication implements java.io.Serializable {
    public V2TIMFriendAddApplication(String userID) { this.userID = userID; }
    String userID;
    String friendRemark;
    String friendGroup;
    String addWording;
    String addSource;
    int addType;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { friendRemark = v; }
    public String getFriendGroup() { return friendGroup; }
    public void setFriendGroup(String v) { friendGroup = v; }
    public String getAddWording() { return addWording; }
    public void setAddWording(String v) { addWording = v; }
    public String getAddSource() { return addSource; }
    public void setAddSource(String v) { addSource = v; }
    public int getAddType() { return addType; }
    public void setAddType(int v) { addType = v; }
}
