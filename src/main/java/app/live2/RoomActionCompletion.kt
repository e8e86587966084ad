/*
 * Adapts a CompletionHandler result to an optional TUIRoomDefine.ActionCallback; a failure code is
 * turned back into the engine's error enum through fromInt.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RoomActionCompletion(
    private val callback: TUIRoomDefine.ActionCallback?,
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
