/*
 * Bridges a room-engine ActionCallback to a CompletionHandler. Success passes straight through,
 * and errors forward the enum's integer value with the message; a null handler ignores both.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ActionCallbackWrapper(private val callback: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}
