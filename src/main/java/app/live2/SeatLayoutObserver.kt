/*
 * Mirrors the engine's seat layout into a LiveSeatStoreImpl for one live. Each layout change for
 * the store's liveId is logged, then replaces the canvas size and template and rebuilds the whole
 * seat list. Every engine seat entry becomes a SeatInfo with an index, a lock state, a user record
 * and a screen region. The private toLogString extensions build the readable text used in that log
 * line.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.extension.TUILiveLayoutManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.RegionInfo
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class SeatLayoutObserver(private val store: LiveSeatStoreImpl) : TUILiveLayoutManager.Observer() {

    override fun onSeatLayoutChanged(roomId: String, layout: TUILiveLayoutManager.SeatLayout) {
        if (roomId == store.liveId) {

            store.logger.log(0, "onSeatLayoutChanged:roomId$roomId, layout" + layout.toLogString())
            // Canvas and seats are replaced wholesale on each callback, so the store never keeps a
            // seat that is missing from the latest layout.
            store.canvasState.value = LiveCanvas(
                w = layout.canvasWidth,
                h = layout.canvasHeight,
                templateId = layout.templateId,
            )
            // Store order follows the order of layout.seatList, and each SeatInfo's index comes
            // from seatIndex, not from its position in the list.
            store.seatList.value = layout.seatList.map { seatFullInfo ->
                SeatInfo().apply {
                    index = seatFullInfo.seatIndex
                    isLocked = seatFullInfo.isSeatLocked
                    // A null userId, userName, userAvatar or roomId becomes an empty string.
                    // allowOpen is false only for CLOSED_BY_ADMIN.
                    userInfo = SeatUserInfo(
                        userId = seatFullInfo.userId ?: "",
                        name = seatFullInfo.userName ?: "",
                        avatarURL = seatFullInfo.userAvatar ?: "",
                        liveId = seatFullInfo.roomId ?: "",
                        microphoneStatus = when (seatFullInfo.userMicrophoneStatus) {
                            // Only OPENED counts as ON. For example, a microphone closed by the
                            // admin gives OFF with allowOpenMicrophone false, while one in any
                            // other non-open status gives OFF with true.
                            TUIRoomDefine.DeviceStatus.OPENED -> DeviceStatus.ON
                            else -> DeviceStatus.OFF
                        },
                        cameraStatus = when (seatFullInfo.userCameraStatus) {
                            TUIRoomDefine.DeviceStatus.OPENED -> DeviceStatus.ON
                            else -> DeviceStatus.OFF
                        },
                        allowOpenCamera = !(seatFullInfo.userCameraStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN),
                        allowOpenMicrophone = !(seatFullInfo.userMicrophoneStatus == TUIRoomDefine.DeviceStatus.CLOSED_BY_ADMIN)
                    )
                    // The region copies the seat's position, size and zorder unchanged from the
                    // layout entry.
                    region = RegionInfo(
                        x = seatFullInfo.x,
                        y = seatFullInfo.y,
                        w = seatFullInfo.width,
                        h = seatFullInfo.height,
                        zorder = seatFullInfo.zorder
                    )
                }
            }
        }
    }
}

// Readable dump of a seat layout for logging
private fun TUILiveLayoutManager.SeatLayout.toLogString(): String {
    // Builds the text by hand, so a null seat list prints as null and entries appear
    // comma-separated inside brackets.
    val builder = StringBuilder("SeatLayout{templateId=")
    builder.append(templateId)
    builder.append(", canvasWidth=")
    builder.append(canvasWidth)
    builder.append(", canvasHeight=")
    builder.append(canvasHeight)
    builder.append(", seatList=")
    if (seatList != null) {
        builder.append("[")
        seatList.forEachIndexed { index, info ->
            if (index > 0) {
                builder.append(", ")
            }
            // Each entry is asserted non-null before its own toLogString is called.
            builder.append(info!!.toLogString())
        }
        builder.append("]")
    } else {
        builder.append("null")
    }
    return builder.append("}").toString()
}

/**
 * String fields are quoted, and userSuspendStatus is included even though the seat mapping above
 * does not use it.
 */
private fun TUIRoomDefine.SeatFullInfo.toLogString(): String =
    "SeatFullInfo{roomId='$roomId', seatIndex=$seatIndex, isSeatLocked=$isSeatLocked, userId='$userId', " +
        "userName='$userName', userAvatar='$userAvatar', userMicrophoneStatus=$userMicrophoneStatus, " +
        "userCameraStatus=$userCameraStatus, userSuspendStatus=$userSuspendStatus, x=$x, y=$y, " +
        "width=$width, height=$height, zorder=$zorder}"
