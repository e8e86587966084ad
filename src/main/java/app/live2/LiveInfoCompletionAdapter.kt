/*
 * Forwards a LiveInfo fetch result to a deprecated core view and then to an optional
 * TUILiveListManager callback. On success the view's state is updated before the callback gets the
 * converted info; on failure the view's callback handler unsubscribes its current liveId before
 * the error, with its code mapped by Error.fromInt, is reported.
 */
package app.live2

import app.util.toTuiLiveListInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

/**
 * LiveInfoCompletion 适配器 - 回调类型转换
 *
 * 将 LiveInfoCompletionHandler 的结果转交给 LiveCoreViewDeprecated，
 * 再转换为 TUILiveListManager.LiveInfoCallback 回调上层。
 */
class LiveInfoCompletionAdapter(
    private val liveCore: LiveCoreViewDeprecated,
    private val callback: TUILiveListManager.LiveInfoCallback?
) : LiveInfoCompletionHandler {
    override fun onSuccess(liveInfo: LiveInfo) {
        // 第一步：更新 LiveCoreViewDeprecated 内部状态
        liveCore.coreStateProvider.applyLiveInfo(liveInfo)

        // 第二步：回调上层，转换 LiveInfo 到 TUILiveInfo
        callback?.onSuccess(liveInfo.toTuiLiveListInfo())
    }

    override fun onFailure(code: Int, desc: String) {
        // 失败处理：通知 callbackHandler 当前直播间获取失败
        liveCore.callbackHandler.unsubscribe(liveCore.liveId)

        // 回调失败给上层
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }
}
