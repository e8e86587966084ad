// Stand-in for the unavailable chat UI kit, written for this project: a parsed message as the chat pages show it.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;
import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;

    /** Keeps the raw message and lets the subclass read its body. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        onProcessMessage(message);
    }

    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }
    public String getId() { return v2TIMMessage == null ? null : v2TIMMessage.getMsgID(); }
    public String getSender() { return v2TIMMessage == null ? null : v2TIMMessage.getSender(); }
    public boolean isSelf() { return v2TIMMessage != null && v2TIMMessage.isSelf(); }
    public boolean isGroup() { return v2TIMMessage != null && v2TIMMessage.getGroupID() != null; }
    public long getMessageTime() { return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp(); }
    public String getFaceUrl() { return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl(); }

    /** The sender's name card, else nickname, else ID. */
    public String getUserDisplayName() {
        if (v2TIMMessage == null) return "";
        String[] names = {v2TIMMessage.getNameCard(), v2TIMMessage.getFriendRemark(), v2TIMMessage.getNickName()};
        for (String n : names) if (n != null && !n.isEmpty()) return n;
        return v2TIMMessage.getSender();
    }

    public boolean isRevoked() { return v2TIMMessage != null && v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED; }

    /** The one-line text for conversation lists. */
    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage message);

    /** The quote shown when this message is replied to; null for none. */
    public Class<? extends TUIReplyQuoteBean<?>> getReplyQuoteBeanClass() { return null; }
}
