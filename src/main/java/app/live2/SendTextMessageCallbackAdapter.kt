/*
 * Forwards the result of a room text-message send to an optional CompletionHandler, discarding the
 * sent message object and reducing the engine error enum to its integer value.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class SendTextMessageCallbackAdapter(
    private val completion: CompletionHandler?
) : TUIRoomDefine.SendTextMessageCallback {
    override fun onSuccess(message: TUIRoomDefine.RoomTextMessage?) {
        completion?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        completion?.onFailure(error.value, message)
    }
}
