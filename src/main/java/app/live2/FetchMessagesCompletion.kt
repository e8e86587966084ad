/*
 * Wraps a caller's handler so a successful message fetch first notifies the list with reason
 * FETCH_MESSAGES; failures pass straight through.
 */
package app.live2

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason

class FetchMessagesCompletion(
    private val messageList: MessageListStoreImpl,
    private val handler: CompletionHandler?
) : CompletionHandler {
    override fun onFailure(code: Int, desc: String) {
        handler?.onFailure(code, desc)
    }

    override fun onSuccess() {
        messageList.notifyChangeReason(MessageListChangeReason.FETCH_MESSAGES)
        handler?.onSuccess()
    }
}
