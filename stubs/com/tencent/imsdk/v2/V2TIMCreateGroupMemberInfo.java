// Stand-in for the unavailable native IM SDK, written for this project: a member given at group creation.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMCreateGroupMemberInfo implements java.io.Serializable {
    String userID;
    int role;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public int getRole() { return role; }
    public void setRole(int v) { role = v; }
}
