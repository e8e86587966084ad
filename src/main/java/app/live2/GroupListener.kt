/*
 * Keeps a GroupSettingStoreImpl's member list and own role in step with IM SDK group events. Each
 * callback first drops events for any group other than store.groupID, then edits memberList
 * through update calls on its flow. Joins, leaves, invites, kicks and group info changes also call
 * fetchGroupInfo to refresh group-level data. Role grants and revocations do not refresh, but they
 * mirror the new role onto selfRole when the login user is among the affected members. Mute
 * changes turn a relative mute time into an absolute muteUntil.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole
import kotlinx.coroutines.flow.update

internal class GroupListener(
    private val store: GroupSettingStoreImpl,
) : V2TIMGroupListener() {

    override fun onMemberEnter(groupID: String, memberList: MutableList<V2TIMGroupMemberInfo>) {
        if (groupID != store.groupID) return
        // Members already present by userID are skipped, so a repeated enter event keeps each user
        // once and leaves the list as it was.
        store.memberList.update { list ->
            val existingUserIds = list.map { it.userID }.toSet()
            val newMembers = memberList.filter { it.userID !in existingUserIds }
                .map { store.toGroupMember(it) }
            if (newMembers.isNotEmpty()) list + newMembers else list
        }
        // Called after every handled membership event, even when no member was actually added.
        store.fetchGroupInfo()
    }

    override fun onMemberLeave(groupID: String, member: V2TIMGroupMemberInfo) {
        if (groupID != store.groupID) return
        store.memberList.update { list ->
            list.filter { it.userID != member.userID }
        }
        store.fetchGroupInfo()
    }

    override fun onMemberInvited(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>,
    ) {
        if (groupID != store.groupID) return
        // Same de-duplication as member entry: an invited user already in the list is not added
        // twice.
        store.memberList.update { list ->
            val existingUserIds = list.map { it.userID }.toSet()
            val newMembers = memberList.filter { it.userID !in existingUserIds }
                .map { store.toGroupMember(it) }
            if (newMembers.isNotEmpty()) list + newMembers else list
        }
        store.fetchGroupInfo()
    }

    override fun onMemberKicked(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>,
    ) {
        if (groupID != store.groupID) return
        // Kicked IDs that are not in the list are simply ignored by the filter.
        val kickedUserIds = memberList.map { it.userID }.toSet()
        store.memberList.update { list ->
            list.filter { it.userID !in kickedUserIds }
        }
        store.fetchGroupInfo()
    }

    override fun onMemberInfoChanged(
        groupID: String,
        changeInfoList: MutableList<V2TIMGroupMemberChangeInfo>,
    ) {
        if (groupID != store.groupID) return
        if (changeInfoList.isEmpty()) return
        // If a userID appears more than once in changeInfoList, associateBy keeps its last entry.
        val changeMap = changeInfoList.associateBy { it.userID }
        // Server time is read once, outside update, so every changed member shares the same base
        // time.
        val currentTimestamp = V2TIMManager.getInstance().serverTime
        store.memberList.update { list ->
            list.map { member ->
                changeMap[member.userID]?.let { changeInfo ->
                    member.copy(
                        muteUntil = if (changeInfo.muteTime > 0) {
                            (changeInfo.muteTime + currentTimestamp)
                        } else {
                            0
                        }
                    )
                } ?: member
            }
        }
    }

    override fun onGroupInfoChanged(
        groupID: String,
        changeInfoList: List<V2TIMGroupChangeInfo>,
    ) {
        if (groupID != store.groupID) return
        // The change list itself is not read; the store is refreshed in full instead.
        store.fetchGroupInfo()
    }

    override fun onGrantAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>,
    ) {
        if (groupID != store.groupID) return
        val grantedUserIds = memberList.map { it.userID }.toSet()
        store.memberList.update { list ->
            list.map { member ->
                if (member.userID in grantedUserIds) {
                    member.copy(role = GroupMemberRole.ADMIN)
                } else {
                    member
                }
            }
        }
        // selfRole is set apart from memberList, so the own role changes even when the login user
        // is missing from the list.
        if (grantedUserIds.contains(store.getLoginUserId())) {
            store.selfRole.value = GroupMemberRole.ADMIN
        }
    }

    override fun onRevokeAdministrator(
        groupID: String,
        opUser: V2TIMGroupMemberInfo,
        memberList: MutableList<V2TIMGroupMemberInfo>,
    ) {
        if (groupID != store.groupID) return
        val revokedUserIds = memberList.map { it.userID }.toSet()
        store.memberList.update { list ->
            list.map { member ->
                if (member.userID in revokedUserIds) {
                    // Revoked members always drop to MEMBER, whatever role they held before.
                    member.copy(role = GroupMemberRole.MEMBER)
                } else {
                    member
                }
            }
        }
        if (revokedUserIds.contains(store.getLoginUserId())) {
            store.selfRole.value = GroupMemberRole.MEMBER
        }
    }
}
