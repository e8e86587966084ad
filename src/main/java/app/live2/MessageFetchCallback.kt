/*
 * Handles one page of fetched IM messages. It converts them to message infos, merges them into the
 * store's messageList according to the fetch direction, marks that side exhausted when the page is
 * short, then reports success.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.MessageFetchOption
import kotlinx.coroutines.flow.update

class MessageFetchCallback(
    private val store: MessageListStoreImpl,
    private val option: MessageFetchOption,
    private val handler: CompletionHandler
) : V2TIMValueCallback<kotlin.Any?> {

    override fun onSuccess(messages: kotlin.Any?) {
        @Suppress("UNCHECKED_CAST")
        val v2Messages = messages as List<V2TIMMessage>

        store.messageList.update { existingMessages ->
            if (option.direction == MessageFetchDirection.OLDER) {
                // Older pages are reversed and prepended to the existing list; newer pages are
                // appended in the order received.
                v2Messages.reversed()
                    .map { it.toMessageInfo() }
                    .plus(existingMessages)
            } else {
                existingMessages + v2Messages.map { it.toMessageInfo() }
            }
        }

        // For example, with pageCount 20 a page of 12 ends that direction, while a page of exactly
        // 20 leaves it open, and the next fetch may return 0.
        val isEnd = v2Messages.size < option.pageCount
        if (isEnd) {
            if (option.direction == MessageFetchDirection.NEWER) {
                store.hasNewerFlow.value = false
            } else {
                store.hasOlderFlow.value = false
            }
        }
        handler.onSuccess()
    }

    override fun onError(code: Int, desc: String) {
        handler.onFailure(code, desc)
    }
}
