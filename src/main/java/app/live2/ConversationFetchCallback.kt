/*
 * Bridges an IM SDK conversation lookup into the shared conversation list, turning the result into
 * a ConversationInfo and either replacing the entry with the same ID or adding it, then
 * re-sorting, before it reports completion.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ConversationInfo

internal class ConversationFetchCallback(
    private val store: ConversationListStoreImpl,
    private val completion: CompletionHandler?
) : V2TIMValueCallback<V2TIMConversation?> {

    override fun onSuccess(conversation: V2TIMConversation?) {
        // A null conversation leaves the list alone, yet the completion below still reports
        // success.
        conversation?.let {
            val newInfo: ConversationInfo = ConversationListStoreImpl.toConversationInfo(conversation)
            val index =
                store.conversations.value.indexOfFirst { it.conversationID == newInfo.conversationID }
            // An existing ID is replaced in place and the list is sorted with
            // ConversationOrderComparator; a new ID is appended and sorted with
            // DescendingConversationComparator.
            if (index != -1) {
                store.conversations.value = store.conversations.value.toMutableList().apply {
                    this[index] = newInfo
                }.sortedWith(ConversationOrderComparator())
            } else {
                store.conversations.value =
                    (store.conversations.value + newInfo).sortedWith(DescendingConversationComparator())
            }
        }
        completion?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        completion?.onFailure(code, desc ?: "Unknown error")
    }
}
