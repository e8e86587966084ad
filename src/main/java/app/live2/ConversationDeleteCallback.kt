/*
 * Handles the result of deleting one conversation: on success it removes that ID from the store's
 * list, then notifies the handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ConversationDeleteCallback(
    private val store: ConversationListStoreImpl,
    private val callback: CompletionHandler?,
    private val conversationID: String
) : V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
        // A null description is replaced with fixed fallback text.
        callback?.onFailure(code, desc ?: "Unknown error")
    }

    override fun onSuccess() {
        store.conversations.value = store.conversations.value.filter { it.conversationID != conversationID }
        callback?.onSuccess()
    }
}
