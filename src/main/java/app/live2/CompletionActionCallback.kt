/*
 * Adapts a TUIRoom ActionCallback to an optional CompletionHandler, passing the integer value of
 * the error enum and the message through unchanged; with a null handler both outcomes are ignored.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * TUIRoom ActionCallback adapter to AtomicXCore CompletionHandler
 */
internal class CompletionActionCallback(private val handler: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    override fun onError(errCode: TUICommonDefine.Error, errMsg: String) {
        handler?.onFailure(errCode.value, errMsg)
    }

    override fun onSuccess() {
        handler?.onSuccess()
    }
}
