/*
 * Deletes the store's user from the friend list through the IM friendship manager, suspending
 * until the SDK callback resumes the coroutine. On success it clears the store's friend and remark
 * state, broadcasts a FriendDeleted event, and then reports to the optional handler. A
 * CodedException skips all of these steps and goes to onFailure instead.
 */
package app.live

import app.live2.ConversationEventEmitter
import app.live2.C2CSettingStoreImpl
import app.live2.SuspendValueCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class DeleteFriendAction(
    @JvmField val store: C2CSettingStoreImpl,
    @JvmField val completionHandler: CompletionHandler?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val friendIds = listOf(store.userId)
            suspendCancellableCoroutine<Unit> { continuation ->
                // Delete type 2 removes the friendship on both sides.
                V2TIMManager.getFriendshipManager().deleteFromFriendList(
                    friendIds,
                    2,
                    SuspendValueCallback(continuation),
                )
            }
            // The friend and remark flows are cleared only after the SDK confirms the deletion, so
            // observers never see a deletion that failed.
            store.friendFlow.value = false
            store.remarkFlow.value = ""
            // The event is dispatched before the handler runs. Its conversation ID is c2c_
            // followed by the user ID, for example user 42 gives c2c_42.
            ConversationEventEmitter.dispatch(
                "FriendDeleted",
                mapOf(
                    "userID" to store.userId,
                    "conversationID" to "c2c_${store.userId}",
                ),
            )
            completionHandler?.onSuccess()
        } catch (e: CodedException) {
            // Only CodedException is caught here; other exceptions propagate and leave the store
            // unchanged.
            completionHandler?.onFailure(e.code, e.errorMessage)
        }
    }
}
