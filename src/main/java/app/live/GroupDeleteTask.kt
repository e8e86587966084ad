/*
 * Quits the group, announces the deletion as a conversation event, then reports the outcome to an
 * optional handler.
 */
package app.live

import app.live2.ConversationEventEmitter
import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class GroupDeleteTask(
    private val repository: GroupSettingStoreImpl,
    private val handler: CompletionHandler?,
) {
    suspend fun execute() {
        try {
            repository.quitGroupSuspend()
            // Dispatched only after the quit succeeds, so a failed quit emits no GroupDeleted
            // event; the payload carries the group's ID.
            ConversationEventEmitter.dispatch("GroupDeleted", mapOf("groupID" to repository.groupID))
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
