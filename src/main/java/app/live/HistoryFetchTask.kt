/*
 * Loads one page of message history from the IM message manager and returns it as a Result. It
 * also writes the page into the shared reference and clears the store's newer-messages flag when
 * the page comes back short.
 */
package app.live

import app.live2.MessageListStoreImpl
import app.live2.ValueCallbackContinuation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.MessageFetchOption
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Task to fetch message history.
 */
class HistoryFetchTask(
    private val repository: MessageListStoreImpl,
    private val historyOption: V2TIMMessageListGetOption,
    private val resultRef: Ref.ObjectRef<List<Any?>?>,
    private val fetchOption: MessageFetchOption
) {
    suspend fun run(): Result<List<Any?>> {
        return runCatching {
            val list = suspendCancellableCoroutine { cont ->
                V2TIMManager.getMessageManager().getHistoryMessageList(historyOption, ValueCallbackContinuation(cont))
            }
            resultRef.element = list
            // A page shorter than the requested count, e.g. 7 messages for a pageCount of 20, is
            // taken to mean no newer messages remain.
            if (list.size < fetchOption.pageCount) {
                repository.hasNewerFlow.value = false
            }
            list
        }
    }
}
