/*
 * Removes the given members from the group, reports success to the optional handler, then
 * refreshes the group info.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupMember

class FetchGroupInfoLambda(
    private val groupStore: GroupSettingStoreImpl,
    private val members: List<GroupMember>,
    private val handler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            groupStore.kickMembers(members)
            handler?.onSuccess()
            groupStore.fetchGroupInfo()
        } catch (e: CodedException) {
            // Only CodedException reaches the handler here, and its code is never null because the
            // class supplies a default.
            handler?.onFailure(e.code, e.message ?: "")
        }
    }
}
