/*
 * Refreshes the group settings store with two SDK lookups in sequence. The first gets the group
 * info and copies its fields into the store's observable values. The second gets the group
 * conversation and takes its pinned flag. Each callback is bridged to the coroutine through a
 * continuation adapter, so the steps run in order. The handler hears success only after both
 * lookups return. A CodedException from either lookup sends its code and message to the handler
 * instead, and any values already set stay in place.
 */
package app.live

import app.live2.ConversationContinuation
import app.live2.GroupInfoCallback
import app.live2.GroupSettingStoreImpl
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.GroupType
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun GroupSettingStoreImpl.loadGroupInfoAndConversation(handler: CompletionHandler?) {
        try {
            val groupResult: V2TIMGroupInfo? = suspendCancellableCoroutine { cont ->
                V2TIMManager.getGroupManager().getGroupsInfo(
                    listOf(groupID), GroupInfoCallback(cont)
                )
            }

            // A null info result leaves these values untouched, but the conversation lookup still
            // runs and success is still reported.
            groupResult?.let { group ->
                groupInfo = group
                // Null strings become empty strings, so observers never see null here.
                groupName.value = group.groupName ?: ""
                faceUrl.value = group.faceUrl ?: ""
                notification.value = group.notification ?: ""
                memberCount.value = group.memberCount
                selfRole.value = GroupMemberRole.parse(group.role)
                inviteOption.value = GroupJoinOption.parse(group.groupAddOpt)
                joinOption.value = GroupJoinOption.parse(group.groupApproveOpt)
                muteAllState.value = group.isAllMuted
                groupType.value = GroupType.parse(group.groupType)
                // receive option 2: messages are received without notification
                muted.value = group.recvOpt == 2
            }

            // For a groupID of abc this gives group_abc.
            val conversationId = "group_" + groupID
            val conv: V2TIMConversation? = suspendCancellableCoroutine { cont ->
                V2TIMManager.getConversationManager().getConversation(
                    conversationId, ConversationContinuation(cont)
                )
            }
            conv?.let { inviteEnabled.value = it.isPinned }

            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
