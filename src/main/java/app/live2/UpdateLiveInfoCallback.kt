/*
 * Logs the outcome of a live-info update and forwards it to the optional handler. The modify flags
 * appear only in the success log and never touch the store's state.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo

internal class UpdateLiveInfoCallback(
    private val store: LiveListStoreImpl,
    private val modifyFlagList: List<LiveInfo.ModifyFlag>,
    private val handler: CompletionHandler?
) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "updateLiveInfo onError: $error, $message")
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        store.logger.log(0, "updateLiveInfo onSuccess,modifyFlagList:$modifyFlagList")
        handler?.onSuccess()
    }
}
