package app.live2

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason

/**
 * Wraps the given [CompletionHandler] and on success notifies [store] with
 * [MessageListChangeReason.FETCH_MORE_MESSAGES] before forwarding the result.
 */
internal class MessageFetchHandler(
    private val store: MessageListStoreImpl,
    private val handler: CompletionHandler?
) : CompletionHandler {
    override fun onSuccess() {
        // Store listeners hear FETCH_MORE_MESSAGES before the wrapped handler's onSuccess runs.
        store.notifyChangeReason(MessageListChangeReason.FETCH_MORE_MESSAGES)
        handler?.onSuccess()
    }
    /**
     * Failure leaves the store unnotified.
     */
    override fun onFailure(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }
}
