/*
 * Wraps an optional room-engine ActionCallback as a CompletionHandler, converting the failure code
 * back into a TUICommonDefine.Error with fromInt.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RoomActionCallbackAdapter(
    private val callback: TUIRoomDefine.ActionCallback?,
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
