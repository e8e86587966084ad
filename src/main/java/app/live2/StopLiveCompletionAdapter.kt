/*
 * Adapts a StopLiveCompletionHandler to an optional TUILiveListManager StopLiveCallback, passing
 * live statistics through on success.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

import io.trtc.tuikit.atomicxcore.api.StopLiveCompletionHandler

/**
 * StopLiveCompletionHandler to StopLiveCallback adapter
 */
internal class StopLiveCompletionAdapter(private val callback: TUILiveListManager.StopLiveCallback?) :
    StopLiveCompletionHandler {
    override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
        callback?.onSuccess(statisticsData)
    }

    override fun onFailure(code: Int, desc: String) {
        // The integer code is turned back into a TUICommonDefine.Error for the callback.
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
