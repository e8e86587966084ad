/*
 * Bridges a room engine ActionCallback to a CompletionHandler; a null handler turns both results
 * into no-ops.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * Forwards room action results to a [CompletionHandler].
 */
internal class ActionCallbackAdapter(
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, desc: String) {
        // The engine's Error enum is reduced to its integer value.
        handler?.onFailure(error.value, desc)
    }

    override fun onSuccess() {
        handler?.onSuccess()
    }
}
