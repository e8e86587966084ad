/*
 * Applies a group join option through the store, stores it in inviteOption, then reports the
 * outcome to an optional handler.
 */
package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupJoinOption

class GroupApplyTask(
    private val repository: GroupSettingStoreImpl,
    private val option: GroupJoinOption,
    private val handler: CompletionHandler?,
) {
    suspend fun execute() {
        try {
            repository.applyJoinOption(option)
            // Reached only if applyJoinOption returns normally, so inviteOption stays unchanged on
            // failure.
            repository.inviteOption.value = option
            handler?.onSuccess()
        } catch (e: CodedException) {
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
