/*
 * On success of a remark call, copies the remark into the draft field of the matching conversation
 * in the store and reports success; errors pass through with a fallback message.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ConversationRemarkCallback(
    private val store: ConversationListStoreImpl,
    private val handler: CompletionHandler?,
    private val conversationId: String,
    private val remark: String
) : V2TIMCallback {

    override fun onSuccess() {
        val flow = store.conversations
        // Every item with a matching conversationID is copied, and all other items keep their
        // instances.
        val updated = flow.value.map { item ->
            if (item.conversationID == conversationId) item.copy(draft = remark) else item
        }
        flow.value = updated
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Unknown error")
    }
}
