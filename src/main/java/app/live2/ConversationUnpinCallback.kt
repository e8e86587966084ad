/*
 * The unpin counterpart: after the SDK reports success, the matching conversation in
 * ConversationListStoreImpl gets isPinned false and then the optional handler is told. Failures
 * reach only the handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * 更新操作回调
 */
internal class ConversationUnpinCallback(
    private val conversationStore: ConversationListStoreImpl,
    private val handler: CompletionHandler?,
    private val conversationId: String?
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Unknown error")
    }

    override fun onSuccess() {
        // Only the entry with a matching conversationId gets isPinned set to false. A new list is
        // built and assigned instead of editing entries in place.
        val list = conversationStore.conversations.value.map {
            // A null conversationId matches only entries whose conversationID is also null. With
            // no match the list is rebuilt with the same entries.
            if (it.conversationID == conversationId) it.copy(isPinned = false) else it
        }
        conversationStore.conversations.value = list
        handler?.onSuccess()
    }
}
