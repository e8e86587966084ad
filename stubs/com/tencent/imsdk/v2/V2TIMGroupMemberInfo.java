// Stand-in for the unavailable native IM SDK, written for this project: a group member (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupMemberInfo implements java.io.Serializable {
    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;
    /** Names of the fields a caller has set, so an update changes only those. */
    final Set<String> modified = new HashSet<>();
    String userID;
    String nickName;
    String nameCard;
    String friendRemark;
    String faceUrl;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; modified.add("userID"); }
    public String getNickName() { return nickName; }
    public void setNickName(String v) { nickName = v; modified.add("nickName"); }
    public String getNameCard() { return nameCard; }
    public void setNameCard(String v) { nameCard = v; modified.add("nameCard"); }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { friendRemark = v; modified.add("friendRemark"); }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { faceUrl = v; modified.add("faceUrl"); }
}
