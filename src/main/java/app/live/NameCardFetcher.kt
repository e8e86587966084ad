package app.live

import app.live2.GroupMemberInfoCallback2
import app.live2.GroupSettingStoreImpl
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the group member info of the logged-in user and stores its name card.
 *
 * @param store the [GroupSettingStoreImpl] that holds the group and self-member state
 * @param callback optional completion handler
 */
internal class NameCardFetcher(
    private val store: GroupSettingStoreImpl,
    private val callback: CompletionHandler?
) {
    suspend fun fetch() {
        // Only a CodedException reaches onFailure; any other exception propagates out of fetch and
        // the callback is never invoked.
        try {
            val userId = store.getLoginUserId()
            // Suspends until GroupMemberInfoCallback2 resumes the continuation with the member
            // info or null.
            val info = suspendCancellableCoroutine<V2TIMGroupMemberFullInfo?> { continuation ->
                V2TIMManager.getGroupManager().getGroupMembersInfo(
                    store.groupID, listOf(userId), GroupMemberInfoCallback2(continuation)
                )
            }
            // A null result leaves the stored name card unchanged but still reports success.
            if (info != null) {
                store.selfMemberInfo.value = info.nameCard
            }
            callback?.onSuccess()
        } catch (e: CodedException) {
            callback?.onFailure(e.code, e.errorMessage)
        }
    }
}
