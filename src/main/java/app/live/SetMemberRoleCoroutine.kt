/*
 * Changes one member's group role and reports success or the error code and message to an optional
 * CompletionHandler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole

class SetMemberRoleCoroutine(
    private val manager: GroupSettingStoreImpl,
    private val userId: String,
    private val role: GroupMemberRole,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            // If this throws a CodedException, onSuccess is skipped and its code and message go to
            // onFailure; other exceptions are not caught.
            manager.updateMemberRole(userId, role)
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
