/*
 * Finishes a leave-live request: on success and on error alike it logs, resets liveInfoFlow to an
 * empty LiveInfo, then notifies the optional handler, so local live state is cleared even when
 * leaving fails.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo

internal class LeaveLiveCallback(
    private val liveManager: LiveListStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        liveManager.logger.log(2, "leaveLive onError: $error, $message")
        // The reset happens before the handler runs, so the handler already sees the cleared
        // state.
        liveManager.liveInfoFlow.value = LiveInfo()
        completionHandler?.onFailure(error.getValue(), message)
    }

    override fun onSuccess() {
        liveManager.logger.log(0, "leaveLive onSuccess")
        liveManager.liveInfoFlow.value = LiveInfo()
        completionHandler?.onSuccess()
    }
}
