/*
 * Declares every operation on a conversation list. Each method returns Unit and takes an optional
 * completion handler, so callers learn of an outcome only through that handler or through the
 * flows in conversationListState. A first page is requested with a fetch option, and later pages
 * are requested without one. The companion's create() is the single factory and hides the concrete
 * class from callers.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.ConversationListStoreImpl
import kotlin.jvm.JvmStatic

abstract class ConversationListStore {

    abstract val conversationListState: ConversationListState

    abstract fun fetchConversationList(
        option: ConversationFetchOption,
        completion: CompletionHandler? = null
    )

    /**
     * Carries no option or cursor, so any paging position has to be kept inside the implementation
     * between calls.
     */
    abstract fun fetchMoreConversationList(completion: CompletionHandler? = null)

    abstract fun fetchConversationInfo(
        conversationID: String,
        completion: CompletionHandler? = null
    )

    abstract fun setConversationDraft(
        conversationID: String,
        draft: String?,
        completion: CompletionHandler? = null
    )

    abstract fun pinConversation(
        conversationID: String,
        pin: Boolean,
        completion: CompletionHandler? = null
    )

    abstract fun muteConversation(
        conversationID: String,
        mute: Boolean,
        completion: CompletionHandler? = null
    )

    abstract fun deleteConversation(
        conversationID: String,
        completion: CompletionHandler? = null
    )

    abstract fun clearConversationUnreadCount(
        conversationID: String,
        completion: CompletionHandler? = null
    )

    abstract fun markConversationUnread(
        conversationID: String,
        unread: Boolean,
        completion: CompletionHandler? = null
    )

    abstract fun clearConversationMessages(
        conversationID: String,
        completion: CompletionHandler? = null
    )

    abstract fun getConversationTotalUnreadCount(
        completion: CompletionHandler? = null
    )

    companion object {
        @JvmStatic
        fun create(): ConversationListStore {
            // Builds a new instance on every call rather than sharing one store.
            return ConversationListStoreImpl()
        }
    }
}
