/*
 * Logs the outcome of a live metadata update through the list store's logger. It then forwards
 * either success, or the error enum's integer value with the message, to an optional
 * CompletionHandler.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class LiveMetaDataCallback(private val viewModel: LiveListStoreImpl, private val callback: CompletionHandler?) : TUIRoomDefine.ActionCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        viewModel.logger.error("updateLiveMetaData onError: $error, $message")
        callback?.onFailure(error.value, message)
    }

    override fun onSuccess() {
        viewModel.logger.info("updateLiveMetaData onSuccess")
        callback?.onSuccess()
    }
}
