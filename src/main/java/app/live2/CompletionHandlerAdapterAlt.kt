/*
 * Same conversion as CompletionHandlerAdapter2 but visible only inside the module: failure codes
 * become TUICommonDefine.Error through fromInt, success is forwarded, and a null callback makes
 * both no-ops.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class CompletionHandlerAdapterAlt(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}
