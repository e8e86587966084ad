/*
 * Adapts the engine's custom-message callback to an optional CompletionHandler. Success drops the
 * returned message, and errors pass through the numeric value and text.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class SendMessageCallbackAdapter(private val handler: CompletionHandler?) : TUIRoomDefine.SendCustomMessageCallback {
    override fun onSuccess(message: TUIRoomDefine.RoomCustomMessage?) {
        handler?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
