/*
 * Declares the contract for reading and changing one group's profile, membership, member roles,
 * muting and join or invite rules, bound to the groupID given at construction. Callers get an
 * instance through create and read results from groupSettingState. Every operation takes an
 * optional CompletionHandler that defaults to null, so Kotlin callers may leave it out. The
 * abstract members hold no behaviour of their own; GroupSettingStoreImpl supplies it.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.GroupSettingStoreImpl
import kotlin.jvm.JvmStatic

abstract class GroupSettingStore(open val groupID: String) {
    abstract val groupSettingState: GroupSettingState

    abstract fun setSelfGroupNameCard(nameCard: String?, completion: CompletionHandler? = null)
    abstract fun updateGroupProfile(groupName: String? = null, avatarUrl: String? = null, announcement: String? = null, completion: CompletionHandler? = null)
    abstract fun dismissGroup(completion: CompletionHandler? = null)
    abstract fun quitGroup(completion: CompletionHandler? = null)

    abstract fun addGroupMember(userIDList: List<String>, completion: CompletionHandler? = null)
    abstract fun deleteGroupMember(members: List<GroupMember>, completion: CompletionHandler? = null)
    abstract fun changeGroupOwner(userID: String, completion: CompletionHandler? = null)
    abstract fun setGroupMemberRole(userID: String, role: GroupMemberRole, completion: CompletionHandler? = null)
    abstract fun setGroupMemberMuteTime(userID: String, seconds: Long, completion: CompletionHandler? = null)
    abstract fun setMuteAllMembers(enable: Boolean, completion: CompletionHandler? = null)

    abstract fun setGroupInviteOption(option: GroupJoinOption, completion: CompletionHandler? = null)
    abstract fun setGroupJoinOption(option: GroupJoinOption, completion: CompletionHandler? = null)

    abstract fun fetchGroupInfo(completion: CompletionHandler? = null)
    abstract fun fetchSelfMemberInfo(completion: CompletionHandler? = null)
    abstract fun fetchGroupMemberList(role: GroupMemberRole, completion: CompletionHandler? = null)
    abstract fun fetchMoreGroupMemberList(completion: CompletionHandler? = null)

    companion object {
        @JvmStatic
        fun create(groupID: String): GroupSettingStore {
            // Each call builds a fresh GroupSettingStoreImpl, so two create calls with the same
            // groupID give two separate instances rather than one shared, cached store.
            return GroupSettingStoreImpl(groupID)
        }
    }
}
