/*
 * Implements message actions over the IM SDK message manager: delete and recall pass the message's
 * raw SDK object to the manager with a callback carrying the message ID, while every other action
 * fails at once through the handler with code 6017.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.MessageForwardType
import io.trtc.tuikit.atomicxcore.api.MessageInfo

/**
 * Default message action store implementation.
 */
class DefaultMessageActionStore : MessageActionStore() {

    override fun sendMessageReadReceipt(messageList: List<MessageInfo>, handler: CompletionHandler?) {
        handler?.onFailure(6017, "Send read receipt not implemented yet")
    }

    override fun deleteMessage(message: MessageInfo, handler: CompletionHandler?) {
        // Validate message before processing
        val messageId = message.msgID
        // Both the ID and the raw SDK message are required, since the callback is keyed by ID and
        // the SDK call needs the raw object; if either is missing, the action fails with 6017 and
        // no SDK call is made.
        if (messageId == null || message.rawMessage == null) {
            handler?.onFailure(6017, "Message not found for operation")
            return
        }
        // The SDK deletes from a list of messages, so the single raw message is wrapped in a
        // one-element list.
        val messageIds = listOf(message.rawMessage)
        V2TIMManager.getMessageManager().deleteMessages(messageIds, MessageDeleteCallback(messageId, handler))
    }

    override fun recallMessage(message: MessageInfo, handler: CompletionHandler?) {
        // Validate message before processing
        val messageId = message.msgID
        if (messageId == null || message.rawMessage == null) {
            handler?.onFailure(6017, "Message not found for operation")
            return
        }
        V2TIMManager.getMessageManager().revokeMessage(message.rawMessage, MessageRecalledCallback(messageId, handler))
    }

    override fun forwardMessages(messageList: List<MessageInfo>, forwardType: MessageForwardType, conversationIDList: List<String>, handler: CompletionHandler?) {
        handler?.onFailure(6017, "Forward messages not implemented yet")
    }

    override fun addEmojiMessage(message: MessageInfo, emojiID: String, handler: CompletionHandler?) {
        handler?.onFailure(6017, "Add emoji not implemented yet")
    }

    override fun removeEmojiMessage(message: MessageInfo, emojiID: String, handler: CompletionHandler?) {
        handler?.onFailure(6017, "Remove emoji not implemented yet")
    }

    override fun pinMessage(message: MessageInfo, pin: Boolean, handler: CompletionHandler?) {
        // One handler covers both directions, so only the failure text differs between pin and
        // unpin.
        val failureMessage = if (pin) "Pin message not implemented yet" else "Unpin message not implemented yet"
        handler?.onFailure(6017, failureMessage)
    }
}
