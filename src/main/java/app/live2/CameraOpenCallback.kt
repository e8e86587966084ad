/*
 * Handles the result of openLocalCamera by writing camera status, error and facing into the shared
 * DeviceStoreImpl, then passing the outcome on to an optional CompletionHandler. Store fields are
 * set before the handler runs, so handler code sees the updated state.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.DeviceError
import io.trtc.tuikit.atomicxcore.api.DeviceStatus

/**
 * TUIRoom ActionCallback for openLocalCamera
 */
internal class CameraOpenCallback(
    private val deviceStore: DeviceStoreImpl,
    private val enabled: Boolean,
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        deviceStore.cameraStatus.value = DeviceStatus.OFF
        // Maps the room error onto a DeviceError: both permission errors and
        // HULIAN_PERMISSION_DENIED become NO_SYSTEM_PERMISSION, and any unlisted error becomes
        // UNKNOWN_ERROR.
        deviceStore.cameraError.value = when (error) {
            TUICommonDefine.Error.DEVICE_OCCUPIED -> DeviceError.NO_ERROR
            TUICommonDefine.Error.DEVICE_NOT_FOUND -> DeviceError.NO_DEVICE_DETECTED
            TUICommonDefine.Error.CAMERA_NOT_AUTHORIZED, TUICommonDefine.Error.MICROPHONE_NOT_AUTHORIZED,
            TUICommonDefine.Error.HULIAN_PERMISSION_DENIED -> DeviceError.NO_SYSTEM_PERMISSION
            else -> DeviceError.UNKNOWN_ERROR
        }
        deviceStore.logger.log(2, "openLocalCamera fail, error: $error, message: $message")
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        deviceStore.logger.log(0, "openLocalCamera success")
        deviceStore.cameraStatus.value = DeviceStatus.ON
        deviceStore.cameraError.value = DeviceError.NO_ERROR
        // frontCamera takes the enabled flag given at construction.
        deviceStore.frontCamera.value = enabled
        handler?.onSuccess()
    }
}
