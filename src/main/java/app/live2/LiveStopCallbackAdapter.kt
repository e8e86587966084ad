/*
 * Adapts a stop-live completion handler to a room action callback. The live statistics passed on
 * success are dropped, and failure codes are mapped to TUICommonDefine.Error. A null callback
 * makes both outcomes no-ops.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.StopLiveCompletionHandler

class LiveStopCallbackAdapter(private val callback: TUIRoomDefine.ActionCallback?) : StopLiveCompletionHandler {
    override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
        callback?.onSuccess()
    }

    override fun onFailure(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
