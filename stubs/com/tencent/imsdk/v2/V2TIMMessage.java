// Stand-in for the unavailable native IM SDK, written for this project: a message. Each user keeps its own copy, so isSelf is as seen by the holder.
package com.tencent.imsdk.v2;

/**
 * Holds one holder's copy of a message. copyFor carries over neither the read flags, the friend
 * remark nor the local custom data, so changing them on one copy leaves the sender's and other
 * receivers' copies as they were.
 */
public class V2TIMMessage implements java.io.Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID, sender, nickName, friendRemark, nameCard, faceUrl, userID, groupID, cloudCustomData, localCustomData;
    long timestamp, seq;
    boolean isSelf, isRead, isPeerRead, needReadReceipt, hasRiskContent;
    int elemType, status = V2TIM_MSG_STATUS_SENDING, priority, localCustomInt;
    V2TIMElem elem;
    V2TIMUserFullInfo revokerInfo;
    String revokeReason;

    V2TIMMessage(int elemType, V2TIMElem elem) { this.elemType = elemType; this.elem = elem; }

    /** The receiver's copy of a sent message. */
    V2TIMMessage copyFor(String viewer) {
        V2TIMMessage m = new V2TIMMessage(elemType, elem);
        m.msgID = msgID; m.sender = sender; m.nickName = nickName; m.nameCard = nameCard; m.faceUrl = faceUrl;
        m.groupID = groupID; m.cloudCustomData = cloudCustomData; m.timestamp = timestamp; m.seq = seq;
        m.status = status; m.priority = priority; m.needReadReceipt = needReadReceipt;
        m.isSelf = viewer.equals(sender);
        m.userID = groupID != null ? null : (m.isSelf ? userID : sender);
        return m;
    }

    private <T> T elem(int type) { return elemType == type ? (T) elem : null; }
    public String getMsgID() { return msgID; }
    public long getTimestamp() { return timestamp; }
    public long getSeq() { return seq; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFriendRemark() { return friendRemark; }
    public String getNameCard() { return nameCard; }
    public String getFaceUrl() { return faceUrl; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public boolean isSelf() { return isSelf; }
    public boolean isRead() { return isRead; }
    public boolean isPeerRead() { return isPeerRead; }
    public boolean isNeedReadReceipt() { return needReadReceipt; }
    public void setNeedReadReceipt(boolean v) { needReadReceipt = v; }
    public boolean hasRiskContent() { return hasRiskContent; }
    public int getStatus() { return status; }
    public int getPriority() { return priority; }
    public int getElemType() { return elemType; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String v) { cloudCustomData = v; }
    public String getLocalCustomData() { return localCustomData; }
    public void setLocalCustomData(String v) { localCustomData = v; }
    public int getLocalCustomInt() { return localCustomInt; }
    public void setLocalCustomInt(int v) { localCustomInt = v; }
    public V2TIMUserFullInfo getRevokerInfo() { return revokerInfo; }
    public String getRevokeReason() { return revokeReason; }
    public V2TIMTextElem getTextElem() { return elem(V2TIM_ELEM_TYPE_TEXT); }
    public V2TIMCustomElem getCustomElem() { return elem(V2TIM_ELEM_TYPE_CUSTOM); }
    public V2TIMImageElem getImageElem() { return elem(V2TIM_ELEM_TYPE_IMAGE); }
    public V2TIMSoundElem getSoundElem() { return elem(V2TIM_ELEM_TYPE_SOUND); }
    public V2TIMVideoElem getVideoElem() { return elem(V2TIM_ELEM_TYPE_VIDEO); }
    public V2TIMFileElem getFileElem() { return elem(V2TIM_ELEM_TYPE_FILE); }
    public V2TIMFaceElem getFaceElem() { return elem(V2TIM_ELEM_TYPE_FACE); }
    public V2TIMGroupTipsElem getGroupTipsElem() { return elem(V2TIM_ELEM_TYPE_GROUP_TIPS); }
}
