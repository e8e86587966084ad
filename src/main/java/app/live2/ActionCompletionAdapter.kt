/*
 * Bridges a completion handler to a room ActionCallback: success passes through, and a failure
 * code becomes an Error via fromInt; a null callback drops both.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ActionCompletionAdapter(val callback: TUIRoomDefine.ActionCallback?) :
    CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
