/*
 * Forwards CompletionHandler outcomes to a nullable room ActionCallback, mapping the integer
 * failure code through Error.fromInt; when the callback is null, success and failure are silently
 * discarded.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Wrapper adapter for ActionCallback
 */
internal class ActionCallbackHandler(private val callback: TUIRoomDefine.ActionCallback?) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
