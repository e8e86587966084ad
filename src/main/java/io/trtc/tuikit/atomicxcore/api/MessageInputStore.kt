/*
 * Abstract entry point for sending messages within one conversation; create binds a
 * MessageInputStoreImpl to the given ID, and sendMessage takes a MessageInfo and an optional
 * completion handler.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.MessageInputStoreImpl
import kotlin.jvm.JvmStatic

abstract class MessageInputStore internal constructor(
    open val conversationID: String
) {
    abstract fun sendMessage(
        messageInfo: MessageInfo,
        completion: CompletionHandler? = null
    )

    companion object {
        @JvmStatic
        fun create(conversationID: String): MessageInputStore {
            return MessageInputStoreImpl(conversationID)
        }
    }
}
