/*
 * Sets or clears mute-all on the group and reports the outcome to an optional CompletionHandler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class SetBooleanCoroutine(
    private val manager: GroupSettingStoreImpl,
    private val enabled: Boolean,
    private val handler: CompletionHandler?
) {
    suspend fun run() {
        try {
            manager.muteAllMembers(enabled)
            // Runs only after muteAllMembers returns, so a CodedException leaves muteAllState
            // unchanged.
            manager.muteAllState.value = enabled
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
