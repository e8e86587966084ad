/*
 * Handles the result of creating a live. On failure it logs the error, turns live QoS off and
 * passes the error code on. On success it stores the converted info in liveInfoFlow, notifies
 * every listener registered under that live's ID, and then hands the stored value to the caller's
 * handler.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler
import app.util.toLiveInfo

/**
 * createLive 的回调实现：成功时更新直播信息并通知该直播的监听者。
 */
class CreateLiveCallback(
    private val liveStore: LiveListStoreImpl, private val liveInfoHandler: LiveInfoCompletionHandler?,
) : TUILiveListManager.LiveInfoCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        liveStore.logger.log(2, "createLive onError: $error, $message")
        liveStore.setLiveQosEnabled(false)
        liveInfoHandler?.onFailure(error.value, message)
    }

    override fun onSuccess(engineLiveInfo: TUILiveListManager.LiveInfo) {
        liveStore.liveInfoFlow.value = engineLiveInfo.toLiveInfo()
        liveStore.logger.log(0, "createLive onSuccess,liveInfo:" + liveStore.liveInfoFlow.value)
        val liveInfo: LiveInfo = liveStore.liveInfoFlow.value!!
        // Listeners are told before the completion handler runs. Each value registered under the
        // live ID must be a LiveListener, or the cast throws.
        AppScopes.instance.stores[liveInfo.liveId]?.forEach { (_, v) ->
            (v as LiveListener).onLiveInfoChanged(liveInfo)
        }
        liveInfoHandler?.onSuccess(liveStore.liveInfoFlow.value!!)
    }
}
