// Stand-in for the unavailable native IM SDK, written for this project: a user's public profile (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMUserInfo implements java.io.Serializable {
    /** Names of the fields a caller has set, so an update changes only those. */
    final Set<String> modified = new HashSet<>();
    String userID;
    String nickName;
    String faceUrl;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; modified.add("userID"); }
    public String getNickName() { return nickName; }
    public void setNickName(String v) { nickName = v; modified.add("nickName"); }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { faceUrl = v; modified.add("faceUrl"); }
}
