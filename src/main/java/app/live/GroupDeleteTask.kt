package app.live

import app.live2.GroupSettingStoreImpl
import app.live2.LiveEventCenter
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class GroupDeleteTask(
    private val repository: GroupSettingStoreImpl,
    private val handler: CompletionHandler?,
) {
    /**
     * The event and onSuccess follow only a successful quit.
     */
    suspend fun execute() {
        try {
            repository.quitGroupSuspend()
            LiveEventCenter.dispatch("GroupDeleted", mapOf("groupID" to repository.groupID))
            handler?.onSuccess()
        } catch (e: RequestException) {
            handler?.onFailure(e.code, e.message)
        }
    }
}
