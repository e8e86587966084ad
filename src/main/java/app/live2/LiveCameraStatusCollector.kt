/*
 * Reacts to each camera status change of a LiveCoreView. It logs the change, and when the camera
 * turns on in a push view while the list store has no current live, it sets a preview layout
 * holding only the local user. That layout is one 720 by 1280 canvas with a single seat covering
 * all of it, passed to LiveCoreViewUtils.updateSeatLayout.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import io.trtc.tuikit.atomicxcore.api.CoreViewType
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.RegionInfo
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

internal class LiveCameraStatusCollector(
    private val coreView: LiveCoreView,
    private val liveListStore: LiveListStore,
) : FlowCollector<DeviceStatus> {
    override suspend fun emit(value: DeviceStatus) {
        val cameraStatus = value
        coreView.logger.log(
            0,
            "oid:${coreView.oid}, onCameraStatusChanged cameraStatus:$cameraStatus,liveId:${coreView.liveId}," +
                "isCameraOpened:${coreView.isCameraOpened}"
        )
        // Runs only while the list store's current live has an empty liveId; once a liveId is set,
        // a camera turning on changes nothing here.
        if (cameraStatus == DeviceStatus.ON && coreView.viewType == CoreViewType.PUSH_VIEW &&
            liveListStore.liveState.currentLive.value.liveId.isEmpty()
        ) {
            val selfInfo = TUIRoomEngineImpl.getSelfInfo()
            val canvas = LiveCanvas(720, 1280, 0)
            val seatList = arrayListOf(
                SeatInfo(
                    0,
                    false,
                    SeatUserInfo(
                        userId = selfInfo.userId,
                        name = selfInfo.userName,
                        avatarURL = selfInfo.avatarUrl,
                        liveId = "live_${selfInfo.userId}",
                        microphoneStatus = DeviceStatus.OFF,
                        cameraStatus = DeviceStatus.OFF,
                    ),
                    RegionInfo(0, 0, 720, 1280, 0),
                )
            )
            LiveCoreViewUtils.updateSeatLayout(coreView, SeatLayout(canvas, seatList))
        }
    }
}
