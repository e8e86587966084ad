package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Task to handle request-related operations.
 */
class CallbackRequestTask(
    private val client: GroupSettingStoreImpl,
    private val key: String,
    private val callback: CompletionHandler?
) {
    suspend fun run() {
        val userId = key
        // The callback hears only success or a CodedException. Any other exception propagates
        // without calling it.
        try {
            client.transferOwner(userId)
            callback?.onSuccess()
        } catch (e: CodedException) {
            callback?.onFailure(e.code, e.errorMessage)
        }
    }
}
