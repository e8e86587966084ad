package io.trtc.tuikit.atomicxcore.api

import app.live2.MessageListStoreImpl
import kotlin.jvm.JvmStatic

/**
 * conversationID and messageListType are fixed at construction, so another conversation needs
 * another store.
 */
abstract class MessageListStore(
    /// Conversation ID
    val conversationID: String,
    /// Message list type
    val messageListType: MessageListType
) {

    // Observable Flow
    abstract val messageListState: MessageListState
    // Initial loading of messages for the list
    abstract fun fetchMessageList(option: MessageFetchOption, handler: CompletionHandler? = null)

    // Loads more historical messages or newer messages, depending on the direction.
    abstract fun fetchMoreMessageList(direction: MessageFetchDirection, handler: CompletionHandler? = null)

    /// Used to download the media inside messages.
    abstract fun downloadMessageResource(info: MessageInfo, type: MessageMediaFileType, handler: CompletionHandler? = null)

    companion object {
        // Create message list storage
        @JvmStatic
        fun create(conversationID: String, messageListType: MessageListType): MessageListStore {
            // Each call constructs a new MessageListStoreImpl instead of reusing an existing one.
            return MessageListStoreImpl(conversationID, messageListType)
        }
    }

}
