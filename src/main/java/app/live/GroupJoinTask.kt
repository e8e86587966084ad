/*
 * Applies an invite option through the store, stores it in joinOption, then reports the outcome to
 * an optional handler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupJoinOption

class GroupJoinTask(
    private val repository: GroupSettingStoreImpl,
    private val option: GroupJoinOption,
    private val handler: CompletionHandler?,
) {
    suspend fun execute() {
        try {
            repository.applyInviteOption(option)
            // Reached only if applyInviteOption returns normally, so joinOption stays unchanged on
            // failure.
            repository.joinOption.value = option
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
