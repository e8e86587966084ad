/*
 * Dismisses the group, broadcasts a GroupDeleted event carrying its group ID, then reports
 * success. Failures thrown as CodedException are passed to the optional handler with their code
 * and message.
 */
package app.live

import app.live2.ConversationEventEmitter
import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class GroupDeleteLambda(
    private val groupStore: GroupSettingStoreImpl,
    private val handler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            groupStore.dismissGroupSuspend()
            ConversationEventEmitter.dispatch(
                "GroupDeleted",
                mapOf("groupID" to groupStore.groupID)
            )
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.message ?: "")
        }
    }
}
