/*
 * Fetches one page of history messages from the IM SDK as a suspending call. It stores the page in
 * a shared reference and returns it wrapped in a Result.
 */
package app.live

import app.live2.MessageListStoreImpl
import app.live2.ValueCallbackContinuation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.MessageFetchOption
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.Ref

class FetchHistoryMessagesLambda(
    private val repository: MessageListStoreImpl,
    private val listOption: V2TIMMessageListGetOption,
    private val resultRef: Ref.ObjectRef<MutableList<V2TIMMessage>>,
    private val fetchOptionCopy: MessageFetchOption
) {
    suspend operator fun invoke(): Result<List<V2TIMMessage>> {
        return runCatching {
            // runCatching turns any exception thrown while suspended into a failed Result.
            suspendCancellableCoroutine { continuation ->
                V2TIMManager.getMessageManager().getHistoryMessageList(
                    this.listOption,
                    ValueCallbackContinuation(continuation)
                )
            }.also {
                resultRef.element = it.toMutableList()
                // A short page means there is no older history left. For example, a pageCount of
                // 20 with 12 messages returned sets hasOlderFlow to false.
                if (resultRef.element.size < this.fetchOptionCopy.pageCount) {
                    repository.hasOlderFlow.value = false
                }
            }
        }
    }
}
