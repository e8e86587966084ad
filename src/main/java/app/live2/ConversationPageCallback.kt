/*
 * Handles one page of a conversation list fetch by mapping and sorting the page, appending it to
 * the store's conversations and recording whether more pages remain and where the next page
 * starts.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ConversationPageCallback(
    private val store: ConversationListStoreImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<Any?> {

    override fun onSuccess(value: Any?) {
        // A null result returns early without calling the handler.
        val result = value as V2TIMConversationResult? ?: return
        val mapped = result.conversationList.map { ConversationListStoreImpl.toConversationInfo(it) }
            .sortedWith(ConversationOrderComparator2())
        // Only the new page is sorted; it goes after earlier pages and is not merged into them.
        store.conversations.value = store.conversations.value + mapped
        store.hasMore.value = !result.isFinished
        store.nextSeq = result.nextSeq.toInt()
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Unknown error")
    }
}
