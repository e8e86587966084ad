/*
 * Declares asynchronous operations on existing messages; each reports its outcome through an
 * optional completion handler that defaults to null, and create() supplies the default
 * implementation.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.DefaultMessageActionStore

abstract class MessageActionStore {

    companion object {
        @JvmStatic
        fun create(): MessageActionStore {
            // Returns a new DefaultMessageActionStore on every call, so callers never share an
            // instance.
            return DefaultMessageActionStore()
        }
    }

    /**
     * Takes a list, so receipts for several messages go through one call.
     */
    abstract fun sendMessageReadReceipt(messages: List<MessageInfo>, handler: CompletionHandler? = null)

    abstract fun recallMessage(info: MessageInfo, handler: CompletionHandler? = null)

    abstract fun deleteMessage(info: MessageInfo, handler: CompletionHandler? = null)

    abstract fun pinMessage(info: MessageInfo, isPinned: Boolean, handler: CompletionHandler? = null)

    abstract fun addEmojiMessage(info: MessageInfo, emoji: String, handler: CompletionHandler? = null)

    abstract fun removeEmojiMessage(info: MessageInfo, emoji: String, handler: CompletionHandler? = null)

    abstract fun forwardMessages(
        messages: List<MessageInfo>,
        forwardType: MessageForwardType,
        targetIds: List<String>,
        handler: CompletionHandler? = null
    )
}
