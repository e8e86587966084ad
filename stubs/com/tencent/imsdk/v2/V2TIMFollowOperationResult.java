// Stand-in for the unavailable native IM SDK, written for this project: result of follow/unfollow.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFollowOperationResult implements java.io.Serializable {
    String userID;
    int resultCode;
    String resultInfo;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { resultInfo = v; }
}
