/*
 * Turns a room-engine action result into calls on an optional CompletionHandler, passing the
 * error's integer value and message on failure; a null handler drops both outcomes.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ActionCompletionCallback(
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.getValue(), message)
    }

    override fun onSuccess() {
        completionHandler?.onSuccess()
    }
}
