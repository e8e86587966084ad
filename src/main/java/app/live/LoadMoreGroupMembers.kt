/*
 * Appends the next page of members for the role kept by the last full load, starting from lastSeq.
 * The owner, the count and muteAll are then recomputed from the whole merged list.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole

suspend fun GroupSettingStoreImpl.loadMoreGroupMembers(handler: CompletionHandler?) {
        try {
            // A cursor of zero or less means there is no further page, so the handler gets code
            // 6017 and the list stays unchanged.
            if (lastSeq <= 0L) {
                handler?.onFailure(6017, "No more group members")
                return
            }
            val members = fetchMemberListByRole(roleFilter, lastSeq)
            val merged = memberList.value + members
            // distinctBy keeps the first occurrence, so entries already in the list win over
            // fetched duplicates.
            val deduplicated = merged.distinctBy { it.userID }
            memberList.value = deduplicated
            groupOwner.value = deduplicated.find { it.role == GroupMemberRole.OWNER }
            memberCount.value = deduplicated.size
            muteAll.value = lastSeq > 0L
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
