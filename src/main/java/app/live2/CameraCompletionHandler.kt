/*
 * Bridges a CompletionHandler result to an optional TUIRoom ActionCallback for a
 * LiveCoreViewDeprecated, turning the integer failure code back into a TUICommonDefine.Error.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

/**
 * CompletionHandler adapter to TUIRoom ActionCallback; marks the camera as closed on failure
 */
internal class CameraCompletionHandler(
    private val callback: TUIRoomDefine.ActionCallback?,
    private val view: LiveCoreViewDeprecated
) : CompletionHandler {
    override fun onFailure(code: Int, desc: String) {
        // The view's camera flag is cleared even when no callback is set.
        view.isCameraOpened = false
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

    override fun onSuccess() {
        callback?.onSuccess()
    }
}
