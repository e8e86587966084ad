/*
 * Receives the result of opening the local microphone, sets the owning device store's micStatus
 * and micError flows, logs the outcome and then notifies the completion handler.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.DeviceError
import io.trtc.tuikit.atomicxcore.api.DeviceStatus

class MicrophoneOpenCallback(
    private val owner: DeviceStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String?) {
        owner.logger.error("openLocalMicrophone fail, error: $error, message: $message")
        // Status is set to OFF before the error is mapped, so every failure leaves the microphone
        // reported off.
        owner.micStatus.value = DeviceStatus.OFF
        // Room-state errors such as NOT_ENTER_ROOM map to NO_DEVICE_DETECTED, permission or
        // recorder-occupied errors to NO_SYSTEM_PERMISSION, FAILED to NO_ERROR, and anything else
        // to UNKNOWN_ERROR.
        owner.micError.value = when (error) {
            TUICommonDefine.Error.NOT_ENTER_ROOM,
            TUICommonDefine.Error.NOT_IN_INTERACTION_STATUS -> DeviceError.NO_DEVICE_DETECTED

            TUICommonDefine.Error.IO_PERMISSION_REFUSED,
            TUICommonDefine.Error.IO_ANDROID_RECORD_IS_OCCUPIED,
            TUICommonDefine.Error.IO_AUDIO_PERMISSION_DENIED -> DeviceError.NO_SYSTEM_PERMISSION

            TUICommonDefine.Error.FAILED -> DeviceError.NO_ERROR
            else -> DeviceError.UNKNOWN_ERROR
        }
        // The handler gets the enum's integer value, and a null message becomes an empty string.
        handler?.onFailure(error.value, message.orEmpty())
    }

    override fun onSuccess() {
        owner.logger.info("openLocalMicrophone success")
        // Success sets ON and resets micError, clearing the error from an earlier failed attempt.
        owner.micStatus.value = DeviceStatus.ON
        owner.micError.value = DeviceError.NO_ERROR
        handler?.onSuccess()
    }
}
