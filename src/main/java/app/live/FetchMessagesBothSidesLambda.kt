/*
 * Loads messages on both sides of an anchor point, older and newer, in parallel and merges them
 * into the repository's message list. Two async tasks run FetchHistoryMessagesLambda and
 * HistoryFetchTask with mirrored SDK options, and each writes its page into its own Ref. Both
 * tasks are awaited, and the call fails only if both sides failed. Otherwise it joins the older
 * messages, the anchor and the newer messages, publishes them as message info, sets the
 * FETCH_MESSAGES change reason and calls the handler's success.
 */
package app.live

import app.live2.FetchMessagesCompletion
import app.live2.toMessageInfo
import app.live2.MessageListStoreImpl
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

class FetchMessagesBothSidesLambda(
    private val repository: MessageListStoreImpl,
    private val fetchOption: MessageFetchOption,
    private val handler: FetchMessagesCompletion
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var olderResult = Ref.ObjectRef<MutableList<V2TIMMessage>>().apply { element = mutableListOf() }
        var newerResult = Ref.ObjectRef<List<Any?>?>().apply { element = emptyList() }
        // The conversation ID prefix chooses the target: "group_abc" sets groupID to "abc", and
        // "c2c_abc" sets userID instead. Any other form leaves both null.
        val cid = repository.conversationId
        // Element types: 3 = image, 5 = video
        var mTypes = mutableListOf<Int>()
        if (fetchOption.filterType.contains(MessageFilterType.Image)) {
            mTypes.add(3)
        }
        if (fetchOption.filterType.contains(MessageFilterType.Video)) {
            mTypes.add(5)
        }
        val olderTask = scope.async {
            FetchHistoryMessagesLambda(
                repository = repository,
                listOption = V2TIMMessageListGetOption().apply {
                    groupID = if (cid.startsWith("group_")) cid.replace("group_", "") else null
                    userID = if (cid.startsWith("c2c_")) cid.replace("c2c_", "") else null
                    count = fetchOption.pageCount
                    // An anchor raw message takes priority, and the message sequence is used as
                    // the starting point only when there is none.
                    if (fetchOption.message?.rawMessage != null) {
                        lastMsg = fetchOption.message.rawMessage
                    } else {
                        lastMsgSeq = fetchOption.messageSeq
                    }
                    messageTypeList = mTypes
                    // With an image or video filter the query uses get type 3 instead of plain
                    // cloud-older retrieval, and the newer task below mirrors this with 4.
                    getType = if (mTypes.isEmpty()) V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG else 3
                },
                resultRef = olderResult,
                fetchOptionCopy = fetchOption
            ).invoke()
        }
        val newerTask = scope.async {
            HistoryFetchTask(
                repository = repository,
                historyOption = V2TIMMessageListGetOption().apply {
                    groupID = if (cid.startsWith("group_")) cid.replace("group_", "") else null
                    userID = if (cid.startsWith("c2c_")) cid.replace("c2c_", "") else null
                    count = fetchOption.pageCount
                    if (fetchOption.message?.rawMessage != null) {
                        lastMsg = fetchOption.message.rawMessage
                    } else {
                        lastMsgSeq = fetchOption.messageSeq
                    }
                    messageTypeList = mTypes
                    getType =
                        if (mTypes.isNotEmpty()) 4 else V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                },
                resultRef = newerResult,
                fetchOption = fetchOption
            ).run()
        }
        val older = olderTask.await()
        val newer = newerTask.await()

        // A single failed side is tolerated, and the merged list then simply leaves out that
        // side's messages.
        if (older.isFailure && newer.isFailure) {
            val olderError = older.exceptionOrNull()?.message ?: "Unknown"
            val newerError = newer.exceptionOrNull()?.message ?: "Unknown"
            handler.onFailure(
                6005,
                "Failed to fetch messages from both sides. Older error: $olderError, Newer error: $newerError"
            )
            return
        }
        val finalList = mutableListOf<V2TIMMessage>().apply {
            if (older.isSuccess) {
                addAll(olderResult.element)
            }
            // The anchor sits between the two halves. Without one, the last older message is
            // dropped: older [a,b,c] with newer [d] gives [a,b,d].
            if (fetchOption.message?.rawMessage != null) {
                add(fetchOption.message!!.rawMessage!!)
            } else if(isNotEmpty()) {
                removeAt(this.size-1)
            }
            if (newer.isSuccess) {
                // newerResult is typed loosely, so its elements are cast to V2TIMMessage here.
                @Suppress("UNCHECKED_CAST")
                addAll(newerResult.element as List<V2TIMMessage>)
            }
        }

        repository.messageList.value = finalList.map { it.toMessageInfo() }
        repository.notifyChangeReason(MessageListChangeReason.FETCH_MESSAGES)
        handler.onSuccess()
    }
}
