// Stand-in for the unavailable native IM SDK, written for this project: a join or invite application.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupApplication implements java.io.Serializable {
    public static final int V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN = 0;
    public static final int V2TIM_GROUP_INVITE_APPLICATION_NEED_APPROVED_BY_INVITEE = 1;
    public static final int V2TIM_GROUP_INVITE_APPLICATION_NEED_APPROVED_BY_ADMIN = 2;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_OTHER = 1;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF = 2;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_RESULT_REFUSE = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE = 1;
    String groupID;
    String fromUser;
    String fromUserNickName;
    String fromUserFaceUrl;
    String toUser;
    long addTime;
    String requestMsg;
    String handledMsg;
    int applicationType;
    int handleStatus;
    int handleResult;
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { groupID = v; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String v) { fromUser = v; }
    public String getFromUserNickName() { return fromUserNickName; }
    public void setFromUserNickName(String v) { fromUserNickName = v; }
    public String getFromUserFaceUrl() { return fromUserFaceUrl; }
    public void setFromUserFaceUrl(String v) { fromUserFaceUrl = v; }
    public String getToUser() { return toUser; }
    public void setToUser(String v) { toUser = v; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long v) { addTime = v; }
    public String getRequestMsg() { return requestMsg; }
    public void setRequestMsg(String v) { requestMsg = v; }
    public String getHandledMsg() { return handledMsg; }
    public void setHandledMsg(String v) { handledMsg = v; }
    public int getApplicationType() { return applicationType; }
    public void setApplicationType(int v) { applicationType = v; }
    public int getHandleStatus() { return handleStatus; }
    public void setHandleStatus(int v) { handleStatus = v; }
    public int getHandleResult() { return handleResult; }
    public void setHandleResult(int v) { handleResult = v; }
}
