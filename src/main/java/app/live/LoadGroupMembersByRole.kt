/*
 * Reloads the member list from scratch for one role. It resets the paging cursor, remembers the
 * role for later pages and fetches from the start. It then drops repeated user IDs and publishes
 * the list, the owner and the count. A CodedException goes to the handler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole

suspend fun GroupSettingStoreImpl.loadGroupMembersByRole(role: GroupMemberRole, handler: CompletionHandler?) {
        try {
            lastSeq = 0L
            roleFilter = role
            val members = fetchMemberListByRole(role, 0L)
            val deduplicated = members.distinctBy { it.userID }
            memberList.value = deduplicated
            groupOwner.value = deduplicated.find { it.role == GroupMemberRole.OWNER }
            memberCount.value = deduplicated.size
            // True only when lastSeq is still positive after the fetch.
            muteAll.value = lastSeq > 0L
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
