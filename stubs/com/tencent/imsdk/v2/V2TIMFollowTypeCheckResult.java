// Stand-in for the unavailable native IM SDK, written for this project: result of checkFollowType.
package com.tencent.imsdk.v2;

import java.util.*;

/**
 * Public setters exist only in this stub; the SDK's result object offers just the getters.
 */
public class V2TIMFollowTypeCheckResult implements java.io.Serializable {
    public static final int V2TIM_FOLLOW_TYPE_NONE = 0;
    public static final int V2TIM_FOLLOW_TYPE_IN_MY_FOLLOWING_LIST = 1;
    public static final int V2TIM_FOLLOW_TYPE_IN_MY_FOLLOWERS_LIST = 2;
    public static final int V2TIM_FOLLOW_TYPE_IN_BOTH_FOLLOWERS_LIST = 3;
    String userID;
    int resultCode;
    String resultInfo;
    int followType;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { resultInfo = v; }
    public int getFollowType() { return followType; }
    public void setFollowType(int v) { followType = v; }
}
