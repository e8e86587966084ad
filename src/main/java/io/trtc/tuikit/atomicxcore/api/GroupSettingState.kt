/*
 * Groups a group's settings, members and the current user's role as read-only StateFlows, so each
 * field can be collected on its own or read for its latest value.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

/**
 * Because the fields are flows rather than plain values, one instance stays valid while the values
 * inside it change.
 */
data class GroupSettingState(
    val groupType: StateFlow<GroupType>,
    val groupName: StateFlow<String>,
    val avatarURL: StateFlow<String>,
    val notice: StateFlow<String>,
    val isNotDisturb: StateFlow<Boolean>,
    val isAllMuted: StateFlow<Boolean>,
    val isPinned: StateFlow<Boolean>,
    val groupOwner: StateFlow<GroupMember?>,
    val allMembers: StateFlow<List<GroupMember>>,
    val currentUserRole: StateFlow<GroupMemberRole>,
    val selfNameCard: StateFlow<String>,
    val memberCount: StateFlow<Int>,
    val joinGroupApprovalType: StateFlow<GroupJoinOption>,
    val inviteToGroupApprovalType: StateFlow<GroupJoinOption>,
    val hasMoreGroupMembers: StateFlow<Boolean>
)
