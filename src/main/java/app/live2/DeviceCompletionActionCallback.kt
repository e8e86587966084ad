/*
 * Forwards a TUIRoom ActionCallback outcome to an optional CompletionHandler, turning the error
 * enum into its integer value; it behaves the same as CompletionActionCallback.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * CompletionHandler adapter for ActionCallback
 */
internal class DeviceCompletionActionCallback(private val handler: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    override fun onError(errCode: TUICommonDefine.Error, errMsg: String) {
        handler?.onFailure(errCode.value, errMsg)
    }

    override fun onSuccess() {
        handler?.onSuccess()
    }
}
