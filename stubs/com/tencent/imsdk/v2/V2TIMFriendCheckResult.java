// Stand-in for the unavailable native IM SDK, written for this project: result of checkFriend.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFriendCheckResult implements java.io.Serializable {
    String userID;
    int resultCode;
    String resultInfo;
    int resultType;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { resultInfo = v; }
    public int getResultType() { return resultType; }
    public void setResultType(int v) { resultType = v; }
}
