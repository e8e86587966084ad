/*
 * Forwards AtomicXCore completion results to a room-engine action callback, silently dropping them
 * when that callback is null.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * 将 AtomicXCore 的 [CompletionHandler] 适配为 TUIRoomDefine 的 [TUIRoomDefine.ActionCallback]。
 */
internal class ActionCompletionHandler(
    private val callback: TUIRoomDefine.ActionCallback?
) : CompletionHandler {

    override fun onSuccess() {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        // The integer failure code is mapped back to the engine's error enum before forwarding.
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
