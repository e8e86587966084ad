/*
 * Completes a history clear: on success it emits onConversationHistoryMessageCleared with the
 * conversation ID, then calls the optional completion; on error it only forwards code and
 * description.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ConversationHistoryClearCallback(
    private val conversationId: String,
    private val completion: CompletionHandler?
) : V2TIMCallback {

    override fun onError(code: Int, desc: String) {
        completion?.onFailure(code, desc)
    }

    override fun onSuccess() {
        ConversationEventEmitter.dispatch(
            "onConversationHistoryMessageCleared",
            mapOf("conversationID" to conversationId)
        )
        completion?.onSuccess()
    }
}
