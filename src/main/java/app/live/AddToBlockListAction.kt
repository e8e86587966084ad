/*
 * Blocks the single user held by the store through the IM friendship manager, suspending until the
 * SDK callback resumes the coroutine, then marks the store as blocked and reports success to the
 * optional handler.
 */
package app.live

import app.live2.C2CSettingStoreImpl
import app.live2.SuspendFriendOperationCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class AddToBlockListAction(
    @JvmField val store: C2CSettingStoreImpl,
    @JvmField val completionHandler: CompletionHandler?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val userIds = listOf(store.userId)
            suspendCancellableCoroutine<Unit> { continuation ->
                V2TIMManager.getFriendshipManager().addToBlackList(
                    userIds,
                    SuspendFriendOperationCallback(continuation),
                )
            }
            // This is set only after the SDK call has returned without throwing, so a failed block
            // leaves the flow unchanged.
            store.blacklistFlow.value = true
            completionHandler?.onSuccess()
        } catch (e: CodedException) {
            // Only CodedException is caught here; any other exception propagates to the calling
            // scope and the handler is not told.
            completionHandler?.onFailure(e.code, e.errorMessage)
        }
    }
}
