/*
 * Handles the result of a join-live request for LiveListStoreImpl. On failure it turns off live
 * QoS and reports the engine's error code. On success it stores the converted LiveInfo, notifies
 * the listeners for that liveId, and then completes the caller's handler.
 */
package app.live2

import app.util.toLiveInfo

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager

import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler

class LiveJoinCallback(
    private val store: LiveListStoreImpl,
    private val completionHandler: LiveInfoCompletionHandler?
) : TUILiveListManager.LiveInfoCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "joinLive onError: $error, $message")
        store.setLiveQosEnabled(false)
        completionHandler?.onFailure(error.value, message)
    }

    override fun onSuccess(engineLiveInfo: TUILiveListManager.LiveInfo) {
        store.liveInfoFlow.value = engineLiveInfo.toLiveInfo()
        store.logger.log(0, "joinLive onSuccess,liveInfo:${store.liveInfoFlow.value}")

        val storeManager = AppScopes.instance
        // Read back from the flow that was just written; each entry in the stores map for this
        // liveId must be a LiveListener, or the cast throws.
        val liveInfo: LiveInfo = store.liveInfoFlow.value!!
        // Notify every listener registered for this live room
        storeManager.stores[liveInfo.liveId]?.forEach {
            (it.value as LiveListener).onLiveInfoChanged(liveInfo)
        }
        completionHandler?.onSuccess(store.liveInfoFlow.value!!)
    }
}
