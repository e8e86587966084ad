// Stand-in for the unavailable native IM SDK, written for this project: a friend application.
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * Public setters exist only in this stub; the SDK's class offers just the getters and fills the
 * fields itself.
 */
public class V2TIMFriendApplication implements java.io.Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    public static final int V2TIM_FRIEND_APPLICATION_BOTH = 3;
    String userID;
    String nickname;
    String faceUrl;
    long addTime;
    String addSource;
    String addWording;
    int type;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public String getNickname() { return nickname; }
    public void setNickname(String v) { nickname = v; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { faceUrl = v; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long v) { addTime = v; }
    public String getAddSource() { return addSource; }
    public void setAddSource(String v) { addSource = v; }
    public String getAddWording() { return addWording; }
    public void setAddWording(String v) { addWording = v; }
    public int getType() { return type; }
    public void setType(int v) { type = v; }
}
