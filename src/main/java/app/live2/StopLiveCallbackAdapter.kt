/*
 * Adapts the end-live callback. On either outcome it logs, resets the store's liveInfoFlow to an
 * empty LiveInfo, and then forwards the result to the optional handler, with statistics on
 * success.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.StopLiveCompletionHandler

internal class StopLiveCallbackAdapter(
    private val store: LiveListStoreImpl,
    private val handler: StopLiveCompletionHandler?
) : TUILiveListManager.StopLiveCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "endLive onError: $error, $message")
        // The reset also runs on failure, so the store stops reporting the live even when ending
        // it failed.
        store.liveInfoFlow.value = LiveInfo()
        handler?.onFailure(error.value, message)
    }

    override fun onSuccess(statisticData: TUILiveListManager.LiveStatisticsData) {
        store.logger.log(0, "endLive onSuccess")
        store.liveInfoFlow.value = LiveInfo()
        handler?.onSuccess(statisticData)
    }
}
