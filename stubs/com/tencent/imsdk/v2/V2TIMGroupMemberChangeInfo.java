// Stand-in for the unavailable native IM SDK, written for this project: one changed member field (mute time).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupMemberChangeInfo implements java.io.Serializable {
    String userID;
    long muteTime;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public long getMuteTime() { return muteTime; }
    public void setMuteTime(long v) { muteTime = v; }
}
