/*
 * Bridges a CompletionHandler to a nullable TUIRoomDefine.ActionCallback, passing success through
 * and mapping the failure code with TUICommonDefine.Error.fromInt.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class ActionCallbackAdapter5(private val callback: TUIRoomDefine.ActionCallback?) :
    CompletionHandler {

    override fun onSuccess() {
        callback?.onSuccess()
    }


    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

}
