/*
 * Turns room-engine seat, request and audio events into updates on a CoGuestStoreImpl and
 * notifications to its host or guest listener sets. Take-seat applications add to or remove from
 * the store's applicant list and notify hosts. On-seat invitations set or clear the store's single
 * pending invitationRequest and notify guests. Audio changes update both the set of users with the
 * microphone on and the microphone status in hostSeatList.
 */
package app.live2

import app.live.ApplicationProcessedNotifier
import app.live.ApplicationReceivedNotifier
import app.live.GuestApplicationCancelNotifier
import app.live.GuestInvitationCancelNotifier
import app.live.HostInvitationNotifier
import app.live.KickedOffSeatNotifier
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.update

internal class SeatRequestObserver(
    private val store: CoGuestStoreImpl
) : TUIRoomObserver() {

    override fun onSeatListChanged(
        seatList: List<TUIRoomDefine.SeatInfo>,
        seatedList: List<TUIRoomDefine.SeatInfo?>,
        leftList: List<TUIRoomDefine.SeatInfo?>
    ) {
        // Only the full seat list is passed on; the seated and left lists are ignored.
        store.updateSeatList(seatList)
    }

    override fun onRequestReceived(request: TUIRoomDefine.Request) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                store.addApplicant(request)
                store.hostListeners.dispatch(ApplicationReceivedNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ONSEAT -> {
                // A new invitation replaces any pending one, because the store holds only one.
                store.invitationRequest = request
                store.guestListeners.dispatch(HostInvitationNotifier(request))
            }

            else -> {}
        }
    }

    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        when (request.requestAction) {
            TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT -> {
                // Applicants are removed by user ID, so one removal covers any entry for that
                // user.
                store.removeApplicant(request.userId)
                store.hostListeners.dispatch(GuestApplicationCancelNotifier(request))
            }

            TUIRoomDefine.RequestAction.REQUEST_REMOTE_USER_ONSEAT -> {
                store.invitationRequest = null
                store.guestListeners.dispatch(GuestInvitationCancelNotifier(request))
            }

            else -> {}
        }
    }

    override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
        // Only take-seat requests are handled here, so a processed invitation leaves
        // invitationRequest unchanged.
        if (request.requestAction == TUIRoomDefine.RequestAction.REQUEST_TO_TAKE_SEAT) {
            store.removeApplicant(request.userId)
            store.hostListeners.dispatch(ApplicationProcessedNotifier(request, operateUser))
        }
    }

    override fun onKickedOffSeat(seatIndex: Int, operateUser: TUIRoomDefine.UserInfo) {
        store.guestListeners.dispatch(KickedOffSeatNotifier(seatIndex, operateUser))
    }

    /**
     * For userId "u1" with hasAudio false, "u1" leaves microphoneOnUserIds, and every seat whose
     * userId is "u1" is copied with microphoneStatus OFF.
     */
    override fun onUserAudioStateChanged(userId: String, hasAudio: Boolean, reason: TUIRoomDefine.ChangeReason) {
        if (hasAudio) {
            store.microphoneOnUserIds.add(userId)
        } else {
            store.microphoneOnUserIds.remove(userId)
        }
        val newStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF
        // update applies the map atomically to the StateFlow, retrying if another writer changed
        // it in between, so only matching seats are replaced.
        store.hostSeatList.update { seats ->
            seats.map { seat ->
                if (seat.userId == userId) seat.copy(microphoneStatus = newStatus) else seat
            }
        }
    }
}
