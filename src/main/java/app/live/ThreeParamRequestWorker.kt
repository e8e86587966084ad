package app.live

import app.live2.GroupSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ThreeParamRequestWorker(
    private val manager: GroupSettingStoreImpl,
    private val roomId: String,
    private val userId: String,
    private val message: String,
    private val completionHandler: CompletionHandler?
) {
    suspend operator fun invoke() {
        try {
            // roomId is sent as the group id.
            manager.applyGroupProfile(
                groupId = roomId,
                userId = userId,
                message = message
            )
            completionHandler?.onSuccess()
        } catch (exception: CodedException) {
            completionHandler?.onFailure(exception.code, exception.errorMessage)
        }
    }

}
