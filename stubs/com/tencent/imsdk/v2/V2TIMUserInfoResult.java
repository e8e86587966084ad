// Stand-in for the unavailable native IM SDK, written for this project: a page of users.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMUserInfoResult implements java.io.Serializable {
    String nextCursor;
    List<V2TIMUserFullInfo> userFullInfoList = new ArrayList<>();
    public String getNextCursor() { return nextCursor; }
    public void setNextCursor(String v) { nextCursor = v; }
    public List<V2TIMUserFullInfo> getUserFullInfoList() { return userFullInfoList; }
    public void setUserFullInfoList(List<V2TIMUserFullInfo> v) { userFullInfoList = v; }
}
