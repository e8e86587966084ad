// Stand-in for the unavailable native IM SDK, written for this project: message events (all no-op by default).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {}
    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {}
    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {}
    public void onRecvMessageModified(V2TIMMessage msg) {}
    public void onRecvMessageReactionsChanged(List<V2TIMMessageReactionChangeInfo> changeInfos) {}
    public void onRecvMessageExtensionsDeleted(String msgID, List<String> extensionKeys) {}
}
