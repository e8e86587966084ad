/*
 * Completes a clear-unread request for one conversation: on SDK success it sets that
 * conversation's unreadCount to 0 in store.conversations and then notifies the handler; on error
 * it only forwards the failure and leaves the list untouched.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ConversationInfo

internal class ClearUnreadCountCallback(
    private val store: ConversationListStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val conversationId: String
) : V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
        // The handler takes a non-null description, so a null desc becomes "Unknown error".
        completionHandler?.onFailure(code, desc ?: "Unknown error")
    }

    override fun onSuccess() {
        // The unread count is zeroed locally only after the SDK call succeeds. Other conversations
        // are copied unchanged.
        val updatedConversations = store.conversations.value.map { conversation: ConversationInfo ->
            when (conversation.conversationID) {
                // Matches by conversationID, so every entry with that ID is zeroed; if none
                // matches, the list is republished with the same contents.
                conversationId -> conversation.copy(unreadCount = 0)
                else -> conversation
            }
        }
        // A new list is published instead of changing the old one, so observers get a fresh value.
        store.conversations.value = updatedConversations
        completionHandler?.onSuccess()
    }
}
