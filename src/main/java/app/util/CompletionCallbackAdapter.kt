/*
 * Bridges the room engine's action callback to an optional completion handler. Each outcome first
 * runs the matching local lambda and then forwards to the handler, passing the error's integer
 * value on failure.
 */
package app.util

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * 将 TUIRoom ActionCallback 透传为 SDK 的 CompletionHandler，并先调用 success/error 回调。
 */
class CompletionCallbackAdapter(
    val handler: CompletionHandler? = null,
    val success: () -> Unit = {},
    val error: (TUICommonDefine.Error, String) -> Unit = { _, _ -> },
) : TUIRoomDefine.ActionCallback {
    // With a null handler only the lambda runs; if the lambda throws, the handler is never
    // notified.
    override fun onError(error: TUICommonDefine.Error, message: String) {
        this.error(error, message)
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        success()
        handler?.onSuccess()
    }
}
