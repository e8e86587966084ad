/*
 * Re-lays out a LiveCoreView whenever a new seat list is collected, first logging the list
 * together with the view's oid.
 */
package app.live2

import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 座位列表变化的收集器：记录日志，并按当前画布刷新 [LiveCoreView] 的座位布局。
 */
class SeatListFlowCollector(
    private val liveCoreView: LiveCoreView, private val liveSeatStore: LiveSeatStore,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val seatList = value as List<SeatInfo>
        liveCoreView.logger.log(
            0,
            "oid:" + liveCoreView.oid + ", onSeatListChanged seatList:" + seatList
        )
        // The canvas is read at each emission, so the layout pairs the newest seat list with
        // whatever canvas is current; this collector reacts only to seat list values.
        val canvas = liveSeatStore.liveSeatState.canvas.value
        LiveCoreViewUtils.updateSeatLayout(liveCoreView, SeatLayout(canvas, seatList))
    }
}
