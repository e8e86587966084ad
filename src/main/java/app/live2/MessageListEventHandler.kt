/*
 * Applies keyed message events to MessageListStoreImpl's message list, and only a HISTORY list
 * reacts to them. Each event carries its fields in a Map; a non-map value or a missing or mistyped
 * field makes the branch return without changes. Most branches also require the event's
 * conversation ID to equal the store's. They then rewrite the list through update, which swaps in
 * a whole new list, and some branches then report a MessageListChangeReason.
 */
package app.live2

import io.trtc.tuikit.atomicxcore.api.MessageBody
import io.trtc.tuikit.atomicxcore.api.MessageInfo
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason
import io.trtc.tuikit.atomicxcore.api.MessageListType
import io.trtc.tuikit.atomicxcore.api.MessageStatus
import io.trtc.tuikit.atomicxcore.api.MessageType
import kotlinx.coroutines.flow.update

/**
 * Message list event handler
 *
 */
class MessageListEventHandler(private val store: MessageListStoreImpl) : KeyValueListener {

    override fun onValueChanged(key: String, value: Any) {
        // Non-map values become null here, and each branch then stops at its data null check.
        val data = value as? Map<*, *>

        when (key) {
            "onChatHistoryMessageCleared" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val conversationId = data["conversationID"]

                // Empties the whole list and reports DELETE_MESSAGE; this branch and the next
                // handle their events identically.
                if (conversationId != null && conversationId == store.conversationId) {
                    store.messageList.value = emptyList()
                    store.notifyChangeReason(MessageListChangeReason.DELETE_MESSAGE)
                }
            }

            "onConversationHistoryMessageCleared" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val conversationId = data["conversationID"]

                if (conversationId != null && conversationId == store.conversationId) {
                    store.messageList.value = emptyList()
                    store.notifyChangeReason(MessageListChangeReason.DELETE_MESSAGE)
                }
            }

            "onMessageRecalled" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val messageId = data["messageID"] as? String ?: return

                store.messageList.update { list ->
                    list.map { message ->
                        if (message.msgID == messageId && message.status != MessageStatus.RECALLED) {
                            // The notice is built from the raw message; without one, systemMessage
                            // is null and the body carries no notice.
                            val recallMessage = message.rawMessage?.let {
                                buildRecallMessage(it, null, null)
                            }
                            // Turns the entry into a system message in place, keeping its
                            // position; no change reason is reported for recalls.
                            message.copy(
                                status = MessageStatus.RECALLED,
                                messageType = MessageType.SYSTEM,
                                messageBody = MessageBody(systemMessage = recallMessage?.let { listOf(it) }) // Display recall notice
                            )
                        } else {
                            message
                        }
                    }
                }
            }

            "onMessageSendBegin" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val msgConversationId = data["conversationID"] as? String ?: return
                val message = data["message"] as? MessageInfo ?: return

                if (msgConversationId != store.conversationId) return

                // A message not in INIT status may already be in the list, so any entry with its
                // ID is removed first; after the append it then appears once, at the end.
                if (message.status != MessageStatus.INIT) {
                    store.messageList.update { list ->
                        list.filter { it.msgID != message.msgID }
                    }
                }
                store.messageList.update { list -> list + message }
                store.notifyChangeReason(MessageListChangeReason.SEND_MESSAGE)
            }

            "onMessageSendProgress" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val msgConversationId = data["conversationID"] as? String ?: return
                val messageId = data["messageID"] as? String ?: return
                // The progress must arrive boxed as an Int; any other numeric type fails the cast
                // and the event is dropped.
                val progress = data["progress"] as? Int ?: return

                if (msgConversationId != store.conversationId) return

                store.messageList.update { list ->
                    list.map { message ->
                        if (message.msgID == messageId) {
                            // Only the progress field changes; status stays as it was.
                            message.copy(progress = progress)
                        } else {
                            message
                        }
                    }
                }
            }

            "onMessageSendSuccess" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val msgConversationId = data["conversationID"] as? String ?: return
                val messageId = data["messageID"] as? String ?: return

                if (msgConversationId != store.conversationId) return

                store.messageList.update { list ->
                    list.map { message ->
                        val rawMessage = message.rawMessage
                        if (message.msgID == messageId && rawMessage != null) {
                            // The entry is rebuilt from its raw message rather than edited field
                            // by field; a matching entry without a raw message is left unchanged.
                            rawMessage.toMessageInfo()
                        } else {
                            message
                        }
                    }
                }
            }

            "onMessageSendFailed" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                val msgConversationId = data["conversationID"] as? String ?: return
                val messageId = data["messageID"] as? String ?: return

                if (msgConversationId != store.conversationId) return

                store.messageList.update { list ->
                    list.map { message ->
                        if (message.msgID == messageId) {
                            // Only status changes to SEND_FAIL; no change reason is reported.
                            message.copy(status = MessageStatus.SEND_FAIL)
                        } else {
                            message
                        }
                    }
                }
            }

            "onMessageDeleted" -> {
                if (store.listType != MessageListType.HISTORY) return
                data ?: return

                // Deletion has no conversation ID check, so a matching ID is removed from
                // whichever conversation the store shows.
                val messageId = data["messageID"] as? String ?: return

                store.messageList.update { list ->
                    list.filter { it.msgID != messageId }
                }
                // DELETE_MESSAGE is reported even when no entry had the ID.
                store.notifyChangeReason(MessageListChangeReason.DELETE_MESSAGE)
            }
        }
    }
}
