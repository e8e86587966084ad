/*
 * Writes a fetched page of IM conversations into ConversationListStoreImpl, setting the list, a
 * more-available flag from isFinished and nextSeq, then tells the optional handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * 获取操作回调
 */
internal class ConversationListCallback(
    private val conversationStore: ConversationListStoreImpl,
    private val handler: CompletionHandler?
) :
    V2TIMValueCallback<V2TIMConversationResult?> {
    override fun onError(code: Int, errMsg: String?) {
        // A null message becomes a fixed text.
        handler?.onFailure(code, errMsg ?: "Unknown error")
    }

    override fun onSuccess(result: V2TIMConversationResult?) {
        result ?: return
        // Replaces the stored list rather than appending, keeping ConversationOrderComparator
        // order.
        conversationStore.conversations.value =
            result.conversationList.map { ConversationListStoreImpl.toConversationInfo(it) }
                .sortedWith(ConversationOrderComparator())
        conversationStore.hasMore.value = !result.isFinished
        conversationStore.nextSeq = result.nextSeq.toInt()
        handler?.onSuccess()
    }
}
