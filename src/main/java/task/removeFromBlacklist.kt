/*
 * Removes the store's user from the V2TIM friendship manager's blacklist by bridging its callback
 * into a suspend call, then clears the local blacklist flag and reports success.
 */
package task

import app.live.CodedException
import app.live2.C2CSettingStoreImpl
import app.live2.FriendOperationCallback
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only a CodedException reaches the callback; any other exception, including cancellation,
 * propagates to the caller.
 */
internal suspend fun removeFromBlacklist(contactStore: C2CSettingStoreImpl, callback: CompletionHandler?) {
    try {
        val userIds = listOf(contactStore.userId)
        // Suspends until the continuation given to FriendOperationCallback is resumed; the local
        // flag is cleared only if it resumes without an exception.
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getFriendshipManager().deleteFromBlackList(
                userIds,
                FriendOperationCallback(continuation)
            )
        }
        contactStore.blacklistFlow.value = false
        callback?.onSuccess()
    } catch (exception: CodedException) {
        callback?.onFailure(exception.code, exception.errorMessage)
    }
}
