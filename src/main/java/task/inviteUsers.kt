/*
 * Invites the given users through the group store, reports success to the optional callback, then
 * refreshes group info; a CodedException sends its code and message to onFailure.
 */
package task

import app.live.CodedException
import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal suspend fun inviteUsers(groupService: GroupSettingStoreImpl, userIds: List<String>, callback: CompletionHandler?) {
    try {
        groupService.inviteMembers(userIds)
        callback?.onSuccess()
        groupService.fetchGroupInfo()
    } catch (exception: CodedException) {
        callback?.onFailure(exception.code, exception.errorMessage)
    }
}
