/*
 * Sets isPinned to true on one conversation in ConversationListStoreImpl once the IM SDK confirms
 * the pin, then reports to the optional CompletionHandler. On error the list is left untouched and
 * only the handler is told.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ConversationInfo

/**
 * V2TIMCallback 实现，成功后更新会话列表中对应会话的状态。
 */
class ConversationPinCallback(
    private val store: ConversationListStoreImpl,
    private val completionHandler: CompletionHandler?,
    private val conversationID: String,
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        // A null desc from the SDK becomes "Unknown error", so the handler always receives a
        // non-null message.
        completionHandler?.onFailure(code, desc ?: "Unknown error")
    }

    override fun onSuccess() {
        // A new list is assigned so observers of conversations see the change. Only the entry
        // whose ID matches is copied, and the others are kept as they are.
        store.conversations.value = store.conversations.value.map {
            if (it.conversationID == conversationID) {
                it.copy(isPinned = true)
            } else {
                it
            }
        }
        // The handler hears of success only after the list has been replaced.
        completionHandler?.onSuccess()
    }
}
