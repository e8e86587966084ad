/*
 * Forwards a room-engine action callback's success or error to an optional completion handler,
 * passing the error enum as its integer value.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ActionToCompletionAdapter(
    private val callback: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onError(code: TUICommonDefine.Error, desc: String) {
        callback?.onFailure(code.value, desc)
    }
}
