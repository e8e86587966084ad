/*
 * Adapts an IM SDK V2TIMCallback to a CompletionHandler for clearing one conversation's history.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ConversationClearCallback(
    private val conversationId: String,
    private val handler: CompletionHandler?,
) : V2TIMCallback {

    override fun onError(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }

    /**
     * The cleared event goes out only on success and before the handler is told; errors pass
     * straight through with no event.
     */
    override fun onSuccess() {
        ConversationEventEmitter.dispatch(
            "onConversationHistoryMessageCleared",
            mapOf("conversationID" to conversationId),
        )
        handler?.onSuccess()
    }
}
