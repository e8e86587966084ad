/*
 * Reacts to room-engine events that end the user's presence in a live: forced offline, kicked out,
 * room dismissed and expired user signature. Each handler logs first and, when the current live's
 * seat layout is not the standard one, turns live QoS off. Kick and dismissal release stores and
 * reset liveInfoFlow only when the event's room is the current live, then map the engine reason to
 * the atomicx reason of the same name and dispatch a notifier to the store's listeners. Signature
 * expiry releases and resets without a room check and notifies no one.
 */
package app.live2

import app.live.KickedOutNotifier
import app.live.LiveEndedNotifier
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.LiveEndedReason
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveKickedOutReason

internal class LiveRoomObserver(
    private val liveManager: LiveListStoreImpl
) : TUIRoomObserver() {

    /**
     * Being forced offline only changes QoS here; liveInfoFlow and the stores are left as they
     * are.
     */
    override fun onKickedOffLine(message: String?) {
        liveManager.logger.log(0, "onKickedOffLine: message:$message")
        if (!LiveListStoreImpl.isStandardSeatLayout(liveManager.liveInfoFlow.value.seatLayoutTemplateId)) {
            liveManager.setLiveQosEnabled(enabled = false)
        }
    }

    override fun onKickedOutOfRoom(roomId: String, reason: TUIRoomDefine.KickedOutOfRoomReason, message: String) {
        liveManager.logger.log(0, "onKickedOutOfRoom: roomId:$roomId, reason:$reason, message:$message")
        // The layout is read before the reset below, so it reflects the live that was active when
        // the event arrived.
        if (!LiveListStoreImpl.isStandardSeatLayout(liveManager.liveInfoFlow.value.seatLayoutTemplateId)) {
            liveManager.setLiveQosEnabled(enabled = false)
        }
        // Stores and local state are cleared only if the event is for the live being shown;
        // events for other rooms leave them intact. The stores are released before liveInfoFlow
        // is reset, which would otherwise release the id of an empty LiveInfo instead.
        if (liveManager.liveInfoFlow.value.liveId == roomId) {
            AppScopes.instance.releaseStores(liveManager.liveInfoFlow.value.liveId)
            liveManager.liveInfoFlow.value = LiveInfo()
        }
        // The when is used as an expression and names every engine reason, so each kick reason
        // maps to exactly one atomicx reason.
        val kickedOutReason = when (reason) {
            TUIRoomDefine.KickedOutOfRoomReason.BY_ADMIN -> LiveKickedOutReason.BY_ADMIN
            TUIRoomDefine.KickedOutOfRoomReason.BY_LOGGED_ON_OTHER_DEVICE -> LiveKickedOutReason.BY_LOGGED_ON_OTHER_DEVICE
            TUIRoomDefine.KickedOutOfRoomReason.BY_SERVER -> LiveKickedOutReason.BY_SERVER
            TUIRoomDefine.KickedOutOfRoomReason.FOR_NETWORK_DISCONNECTED -> LiveKickedOutReason.FOR_NETWORK_DISCONNECTED
            TUIRoomDefine.KickedOutOfRoomReason.FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE -> LiveKickedOutReason.FOR_JOIN_ROOM_STATUS_INVALID_DURING_OFFLINE
            TUIRoomDefine.KickedOutOfRoomReason.FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT -> LiveKickedOutReason.FOR_COUNT_OF_JOINED_ROOMS_EXCEED_LIMIT
        }
        // The notifier is dispatched for every room ID, including rooms that did not match the
        // current live and so left local state untouched.
        liveManager.listeners.dispatch(KickedOutNotifier(roomId, kickedOutReason, message))
    }

    override fun onRoomDismissed(roomId: String, reason: TUIRoomDefine.RoomDismissedReason) {
        liveManager.logger.log(0, "onRoomDismissed: $roomId, $reason")
        if (!LiveListStoreImpl.isStandardSeatLayout(liveManager.liveInfoFlow.value.seatLayoutTemplateId)) {
            liveManager.setLiveQosEnabled(enabled = false)
        }
        // Same guard as for a kick: only the live currently shown is released and reset.
        if (liveManager.liveInfoFlow.value.liveId == roomId) {
            AppScopes.instance.releaseStores(liveManager.liveInfoFlow.value.liveId)
            liveManager.liveInfoFlow.value = LiveInfo()
        }
        val endedReason = when (reason) {
            TUIRoomDefine.RoomDismissedReason.ENDED_BY_HOST -> LiveEndedReason.ENDED_BY_HOST
            TUIRoomDefine.RoomDismissedReason.ENDED_BY_SERVER -> LiveEndedReason.ENDED_BY_SERVER
        }
        // Listeners hear about the dismissal after local state has been cleared for a matching
        // room.
        liveManager.listeners.dispatch(LiveEndedNotifier(roomId, endedReason))
    }

    override fun onUserSigExpired() {
        liveManager.logger.log(0, "onUserSigExpired")
        if (!LiveListStoreImpl.isStandardSeatLayout(liveManager.liveInfoFlow.value.seatLayoutTemplateId)) {
            liveManager.setLiveQosEnabled(enabled = false)
        }
        // There is no room ID to compare here, so whatever live is current is released and reset.
        AppScopes.instance.releaseStores(liveManager.liveInfoFlow.value.liveId)
        liveManager.liveInfoFlow.value = LiveInfo()
    }
}
