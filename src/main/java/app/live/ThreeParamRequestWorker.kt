package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ThreeParamRequestWorker(
    private val manager: GroupSettingStoreImpl,
    private val roomId: String?,
    private val userId: String?,
    private val message: String?,
    private val completionHandler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            // In order: the new name, notification and avatar; a null one is left unchanged.
            manager.applyGroupProfile(roomId, userId, message)
            completionHandler?.onSuccess()
        } catch (exception: CodedException) {
            completionHandler?.onFailure(exception.code, exception.errorMessage)
        }
    }

}
