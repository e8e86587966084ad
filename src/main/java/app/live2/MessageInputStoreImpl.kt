/*
 * Sends a message into the conversation named by conversationID. It reuses the message's raw IM
 * object or builds one from its type and body, sends it through the IM message manager, and
 * reports progress on a copy of the message. onMessageSendBegin is dispatched once the send call
 * has returned, and onMessageSendEnd is dispatched from the send callback with the final status.
 * The caller's handler hears the outcome through MessageSendCallback or through a direct failure.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LoginStore
import io.trtc.tuikit.atomicxcore.api.MessageInfo
import io.trtc.tuikit.atomicxcore.api.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.MessageStatus
import io.trtc.tuikit.atomicxcore.api.MessageType

class MessageInputStoreImpl(override val conversationID: String) : MessageInputStore(conversationID) {


    override fun sendMessage(message: MessageInfo, handler: CompletionHandler?) {
        // 将 MessageInfo 转换为对应的底层消息对象
        val rawMessage = (message.rawMessage ?: run {
            val messageBody = message.messageBody ?: return@run null
            when (message.messageType) {
                MessageType.TEXT -> {
                    messageBody.text?.let { V2TIMManager.getMessageManager().createTextMessage(it) }
                }
                MessageType.IMAGE -> {
                    messageBody.originalImagePath?.let { V2TIMManager.getMessageManager().createImageMessage(it) }
                }
                MessageType.SOUND -> {
                    messageBody.soundPath?.let { V2TIMManager.getMessageManager().createSoundMessage(it, messageBody.soundDuration) }
                }
                MessageType.FILE -> {
                    // A file needs both a path and a name; a video likewise needs its path,
                    // snapshot path and type, or no raw message is built.
                    messageBody.filePath?.let { path ->
                        messageBody.fileName?.let { name ->
                            V2TIMManager.getMessageManager().createFileMessage(path, name)
                        }
                    }
                }
                MessageType.VIDEO -> {
                    messageBody.videoPath?.let { path ->
                        messageBody.videoSnapshotPath?.let { snapshot ->
                            messageBody.videoType?.let { type ->
                                V2TIMManager.getMessageManager().createVideoMessage(path, type, messageBody.videoDuration, snapshot)
                            }
                        }
                    }
                }
                MessageType.FACE -> {
                    messageBody.faceName?.let { name ->
                        V2TIMManager.getMessageManager().createFaceMessage(messageBody.faceIndex, name.toByteArray())
                    }
                }
                MessageType.CUSTOM -> {
                    messageBody.customMessage?.data?.let { data ->
                        V2TIMManager.getMessageManager().createCustomMessage(data, messageBody.customMessage?.description, messageBody.customMessage?.extensionInfo)
                    }
                }
                else -> null
            }
        }) ?: run {
            // Any null raw message ends here, before anything is sent or dispatched.
            handler?.onFailure(6017, "Failed to convert message")
            return
        }

        // All later writes go to the object returned by copy(), which the callback below also
        // captures.
        val messageInfo = message.copy()

        // Same prefix rule as for receiving: "c2c_bob" sends to user "bob" with no group, and
        // "group_g1" sends to group "g1" with no receiver. Any other ID leaves both null.
        val receiver = if (conversationID.startsWith("c2c_")) conversationID.replace("c2c_", "") else null
        val groupID = if (conversationID.startsWith("group_")) conversationID.replace("group_", "") else null
        messageInfo.msgID = V2TIMManager.getMessageManager().sendMessage(
            rawMessage,
            receiver,
            groupID,
            2,
            false,
            null,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    // On success the copy takes the server's timestamp and raw message and is
                    // marked SEND_SUCCESS before the handler is told and the end event goes out.
                    v2TIMMessage?.let {
                        messageInfo.timestamp = it.timestamp
                        messageInfo.rawMessage = it
                        messageInfo.status = MessageStatus.SEND_SUCCESS
                        MessageSendCallback(this@MessageInputStoreImpl, messageInfo, handler).onSuccess(it)
                        ConversationEventEmitter.dispatch("onMessageSendEnd",
                            mapOf(Pair("conversationID", conversationID), Pair("message", messageInfo))
                        )
                    } ?: run {
                        // A successful call that returns no message still counts as a failure,
                        // reported with code -1 and status SEND_FAIL.
                        handler?.onFailure(-1, "Message is null after sending")
                        messageInfo.status = MessageStatus.SEND_FAIL
                        ConversationEventEmitter.dispatch("onMessageSendEnd",
                            mapOf(Pair("conversationID", conversationID), Pair("message", messageInfo))
                        )
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    MessageSendCallback(this@MessageInputStoreImpl, messageInfo, handler).onError(code, desc ?: "Unknown error")
                    messageInfo.status = MessageStatus.SEND_FAIL
                    ConversationEventEmitter.dispatch("onMessageSendEnd",
                        mapOf(Pair("conversationID", conversationID), Pair("message", messageInfo))
                    )
                }
            }
        )
        // These fields are set after sendMessage returns its ID. The begin event therefore carries
        // that ID, the SENDING status, the raw message's timestamp and the logged-in user as
        // sender.
        messageInfo.isSelf = true
        messageInfo.rawMessage = rawMessage
        messageInfo.timestamp = rawMessage.timestamp
        messageInfo.status = MessageStatus.SENDING
        messageInfo.sender = (LoginStore.shared.loginState.loginUserInfo.value)?.userID
        ConversationEventEmitter.dispatch("onMessageSendBegin",
            mapOf(Pair("conversationID", conversationID), Pair("message", messageInfo))
        )
    }

}
