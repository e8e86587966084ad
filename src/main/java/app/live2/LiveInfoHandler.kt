/*
 * Completion handler for a live info request from a deprecated core view. On success the info is
 * applied to the view's state and then converted for the engine callback. Failure reports the
 * error.
 */
package app.live2

import app.util.toTuiLiveListInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

/**
 * 转发 liveInfo 的值的回调
 */
internal class LiveInfoHandler(
    private val liveCoreView: LiveCoreViewDeprecated,
    private val callback: TUILiveListManager.LiveInfoCallback?
) : LiveInfoCompletionHandler {
    override fun onSuccess(liveInfo: LiveInfo) {
        // State is updated first, so the callback runs with the view already holding the new live
        // info.
        liveCoreView.coreStateProvider.applyLiveInfo(liveInfo)
        callback?.onSuccess(liveInfo.toTuiLiveListInfo())
    }

    override fun onFailure(code: Int, desc: String) {
        // On any failure the view stops observing the live before the callback receives the
        // error.
        liveCoreView.callbackHandler.unsubscribe(liveCoreView.liveId)
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
