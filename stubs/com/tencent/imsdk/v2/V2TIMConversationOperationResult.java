// Stand-in for the unavailable native IM SDK, written for this project: result of a conversation operation.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMConversationOperationResult implements java.io.Serializable {
    String conversationID;
    /**
     * Left at 0 for a successful entry.
     */
    int resultCode;
    String resultInfo;
    public String getConversationID() { return conversationID; }
    public void setConversationID(String v) { conversationID = v; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int v) { resultCode = v; }
    public String getResultInfo() { return resultInfo; }
    public void setResultInfo(String v) { resultInfo = v; }
}
