/*
 * Bridges a CompletionHandler back to a room ActionCallback, the reverse of ActionCallbackAdapter;
 * a null callback ignores results.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Forwards completion results to a room [TUIRoomDefine.ActionCallback].
 */
internal class CompletionHandlerAdapter(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        // The integer code is mapped back to the engine's Error enum through fromInt.
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
