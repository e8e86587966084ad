/*
 * Keeps the seat store's audio and video publisher lists and its voice volume map in step with
 * room engine events; seat list changes are ignored.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import kotlinx.coroutines.flow.update

/**
 * Tracks which users publish audio and video and the latest voice volumes.
 */
internal class RoomStateObserver(
    private val roomState: LiveSeatStoreImpl
) : TUIRoomObserver() {
    override fun onUserAudioStateChanged(
        userId: String,
        hasAudio: Boolean,
        reason: TUIRoomDefine.ChangeReason
    ) {
        // Only hasAudio decides whether the user is added or removed; the reason is ignored.
        if (hasAudio) {
            roomState.hasAudioStreamUserList.add(userId)
        } else {
            roomState.hasAudioStreamUserList.remove(userId)
        }
    }

    override fun onUserVideoStateChanged(
        userId: String,
        streamType: TUIRoomDefine.VideoStreamType?,
        hasVideo: Boolean,
        reason: TUIRoomDefine.ChangeReason?
    ) {
        // Logged at level 0; a null streamType or reason prints as null.
        roomState.logger.log(
            0,
            "onUserVideoStateChanged:userId$userId, streamType$streamType, hasVideo$hasVideo, reason$reason"
        )
        if (hasVideo) {
            roomState.hasVideoStreamUserList.add(userId)
        } else {
            roomState.hasVideoStreamUserList.remove(userId)
        }
    }

    override fun onSeatListChanged(
        seatList: List<TUIRoomDefine.SeatInfo?>,
        seatedList: List<TUIRoomDefine.SeatInfo?>,
        leftList: List<TUIRoomDefine.SeatInfo?>
    ) {
    }

    override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>) {
        // The whole map is replaced by a copy of the latest report, so a user absent from it loses
        // their earlier volume.
        roomState.seatUserMap.update { volumeMap.toMap() }
    }
}
