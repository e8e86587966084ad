// Stand-in for the unavailable native IM SDK, written for this project: one result of getGroupsInfo.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupInfoResult implements java.io.Serializable {
    int resultCode;
    String resultMessage;
    V2TIMGroupInfo groupInfo;
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultMessage() { return resultMessage; }
    public void setResultMessage(String v) { resultMessage = v; }
    public V2TIMGroupInfo getGroupInfo() { return groupInfo; }
    public void setGroupInfo(V2TIMGroupInfo v) { groupInfo = v; }
}
