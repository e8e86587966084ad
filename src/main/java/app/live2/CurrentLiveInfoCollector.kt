/*
 * Reacts to each emitted LiveInfo by subscribing the view's post-entry data once the list store's
 * current live matches the view's non-empty liveId, or unsubscribing when the emitted live has an
 * empty id.
 */
package app.live2

import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * 当前直播间信息收集器 - 继承自 FlowCollector<LiveInfo>
 *
 * 监听当前直播间信息变化时的收集逻辑。
 * 调用 LiveCoreViewUtils 中对应的实现方法。
 */
class CurrentLiveInfoCollector(
    private val view: LiveCoreView,
    private val listStore: LiveListStore
) : FlowCollector<LiveInfo> {

    override suspend fun emit(liveInfo: LiveInfo) {
        view.logger.log(0, "onCurrentLiveInfoChanged new OID:${view.oid},liveId:${view.liveId}")

        // Readiness reads the store's current value, not the emitted liveInfo; when neither branch
        // matches nothing happens.
        val isCurrentLiveReady =
            listStore.liveState.currentLive.value.liveId == view.liveId &&
                    view.liveId.isNotEmpty()

        if (isCurrentLiveReady) {
            LiveCoreViewUtils.subscribeDataAfterEnterRoom(view)
        } else if (liveInfo.liveId.isEmpty()) {
            LiveCoreViewUtils.unsubscribeDataAfterEnterRoom(view)
        }
    }
}
