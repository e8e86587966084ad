// Stand-in for the unavailable native IM SDK, written for this project: result of invite/kick.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupMemberOperationResult implements java.io.Serializable {
    public static final int OPERATION_RESULT_FAIL = 0;
    public static final int OPERATION_RESULT_SUCC = 1;
    public static final int OPERATION_RESULT_INVALID = 2;
    public static final int OPERATION_RESULT_PENDING = 3;
    public static final int OPERATION_RESULT_OVERLIMIT = 4;
    String memberID;
    int result;
    public String getMemberID() { return memberID; }
    public void setMemberID(String v) { memberID = v; }
    public int getResult() { return result; }
    public void setResult(int v) { result = v; }
}
