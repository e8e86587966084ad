/*
 * Keeps a history message list in step with live IM events. Each callback first checks that the
 * store's list type is HISTORY and otherwise does nothing, then rewrites messageList through
 * update so each change is applied to the StateFlow as one step. New messages are appended only
 * when they belong to the store's conversation, edits replace the matching entry, and revokes turn
 * the matching entry into a system recall notice.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.MessageBody
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason
import io.trtc.tuikit.atomicxcore.api.MessageListType
import io.trtc.tuikit.atomicxcore.api.MessageStatus
import io.trtc.tuikit.atomicxcore.api.MessageType
import kotlinx.coroutines.flow.update

/**
 * V2TIMAdvancedMsgListener 实现，用于处理历史消息相关的消息事件。
 */
class HistoryMessageListener(private val listState: MessageListStoreImpl) : V2TIMAdvancedMsgListener() {

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        if (listState.listType == MessageListType.HISTORY) {
            val conversationId = listState.conversationId
            val userID = msg.userID
            // A message belongs here only when both IDs match the conversation. For "c2c_alice",
            // receiver is "alice" and groupId is null, so the message needs userID "alice" and no
            // groupID. For "group_g1", receiver is null, so only a message with no userID and
            // groupID "g1" passes.
            val receiver = if (conversationId.startsWith("c2c_")) conversationId.replace("c2c_", "") else null
            if (userID == receiver) {
                val groupID = msg.groupID
                val groupId = if (conversationId.startsWith("group_")) conversationId.replace("group_", "") else null
                if (groupID == groupId) {
                    val messageInfo = msg.toMessageInfo()
                    listState.messageList.update { list -> list + messageInfo }
                    // The reason is sent after the list has been updated, so observers already see
                    // the new message.
                    listState.notifyChangeReason(MessageListChangeReason.RECV_MESSAGE)
                }
            }
        }
    }

    override fun onRecvMessageModified(msg: V2TIMMessage) {
        if (listState.listType == MessageListType.HISTORY) {
            // Every entry whose msgID matches is replaced by a fresh conversion of the edited
            // message; if none matches, the list keeps the same entries.
            listState.messageList.update { list ->
                list.map { messageInfo ->
                    if (messageInfo.msgID == msg.msgID) msg.toMessageInfo() else messageInfo
                }
            }
        }
    }

    override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
        super.onRecvMessageRevoked(msgID, operateUser, reason)
        if (listState.listType == MessageListType.HISTORY) {
            listState.messageList.update { list ->
                list.map { messageInfo ->
                    if (messageInfo.msgID == msgID && messageInfo.status != MessageStatus.RECALLED) {
                        messageInfo.copy(
                            status = MessageStatus.RECALLED,
                            messageType = MessageType.SYSTEM,
                            messageBody = MessageBody(
                                systemMessage = listOf(buildRecallMessage(messageInfo.rawMessage!!, operateUser))
                            ),
                        )
                    } else {
                        messageInfo
                    }
                }
            }
        }
    }

    override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>) {
        if (listState.listType == MessageListType.HISTORY) {
            val msgIdSet = receiptList.mapNotNull { it.msgID }.toHashSet()
            if (msgIdSet.isEmpty()) return
            listState.messageList.update { list ->
                list.map { messageInfo ->
                    // 命中与否，消息都保持原样
                    if (messageInfo.msgID in msgIdSet) messageInfo else messageInfo
                }
            }
        }
    }

    override fun onRecvMessageReactionsChanged(changedList: List<V2TIMMessageReactionChangeInfo>) {
        if (listState.listType == MessageListType.HISTORY) {
            val msgIdSet = changedList.mapNotNull { it.messageID }.toHashSet()
            if (msgIdSet.isEmpty()) return
            listState.messageList.update { list ->
                list.map { messageInfo ->
                    // 命中与否，消息都保持原样
                    if (messageInfo.msgID in msgIdSet) messageInfo else messageInfo
                }
            }
        }
    }

    override fun onRecvMessageExtensionsDeleted(msgID: String, extensionKeys: List<String>) {
        if (listState.listType == MessageListType.HISTORY) {
            listState.messageList.update { list ->
                list.map { messageInfo ->
                    // 与 msgID 匹配的消息保持原样
                    if (messageInfo.msgID == msgID) messageInfo else messageInfo
                }
            }
        }
    }
}
