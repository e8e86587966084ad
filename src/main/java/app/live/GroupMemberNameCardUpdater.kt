/*
 * Changes the logged-in user's group name card, then mirrors the change locally in the self member
 * info and in that user's entry in the member list.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.flow.update

class GroupMemberNameCardUpdater(
    private val manager: GroupSettingStoreImpl,
    private val nickName: String,
    private val completionHandler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            manager.updateSelfNameCard(nickName)
            manager.selfMemberInfo.value = nickName
            // Only the member whose userID matches the login user is copied with the new name
            // card; all others are kept as they are.
            manager.memberList.update { members ->
                members.map {
                    if (it.userID == manager.getLoginUserId()) {
                        it.copy(nameCard = nickName)
                    } else {
                        it
                    }
                }
            }
            completionHandler?.onSuccess()
        } catch (exception: CodedException) {
            // When updateSelfNameCard throws a CodedException, the local updates are skipped and
            // the handler gets its code and message.
            completionHandler?.onFailure(exception.code, exception.errorMessage)
        }
    }
}
