/*
 * Bridges a CompletionHandler outcome to an optional TUIRoomDefine.ActionCallback, turning the
 * integer failure code into a TUICommonDefine.Error through fromInt; a null callback drops both
 * outcomes.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ActionCallbackAdapter4(
    private val callback: TUIRoomDefine.ActionCallback?,
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
