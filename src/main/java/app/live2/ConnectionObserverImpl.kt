/*
 * Reacts to co-host connection events by first updating the shared state in CoHostStoreImpl and
 * then dispatching a notifier to its coHostListeners. Outgoing requests sit in connectionRequests
 * and are dropped by liveId on accept, reject or timeout. A received request is held in
 * pendingHostRequest until it is cancelled or times out. The user-list callback rebuilds
 * hostStatus and coHostList from the full connection list.
 */
package app.live2

import app.live.CoHostAcceptedNotifier
import app.live.CoHostCancelledNotifier
import app.live.CoHostRejectedNotifier
import app.live.CoHostRequestNotifier
import app.live.CoHostTimeoutNotifier
import app.live.CoHostJoinedNotifier
import app.live.CoHostUserLeftNotifier
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

internal class ConnectionObserverImpl(private val owner: CoHostStoreImpl): TUILiveConnectionManager.Observer() {

    override fun onConnectionRequestAccept(invitee: TUILiveConnectionManager.ConnectionUser) {
        // Removes every outgoing request whose liveId matches the responding invitee's room, so
        // the list keeps only requests still awaiting an answer.
        owner.connectionRequests.value = owner.connectionRequests.value.filter { seatUser -> seatUser.liveId != invitee.roomId }
        owner.coHostListeners.dispatch(CoHostAcceptedNotifier(invitee))
    }

    override fun onConnectionRequestCancelled(user: TUILiveConnectionManager.ConnectionUser?) {
        // The pending request is read before it is cleared so the cancel notifier can still carry
        // it. An empty SeatUserInfo is passed when none was pending, and a null user clears the
        // state without notifying.
        val cachedRequest = owner.pendingHostRequest.value
        owner.pendingHostRequest.value = null
        user?.let { owner.coHostListeners.dispatch(CoHostCancelledNotifier(it, cachedRequest ?: SeatUserInfo())) }
    }

    override fun onConnectionRequestReceived(
        inviter: TUILiveConnectionManager.ConnectionUser,
        inviteeList: MutableList<TUILiveConnectionManager.ConnectionUser>,
        extensionInfo: String
    ) {
        // The !! operators throw if the engine reports a null room id, user id, name or avatar
        // URL.
        owner.pendingHostRequest.value = SeatUserInfo(
            liveId = inviter.roomId!!,
            userId = inviter.userId!!,
            name = inviter.userName!!,
            avatarURL = inviter.avatarUrl!!
        )
        owner.coHostListeners.dispatch(CoHostRequestNotifier(inviter, extensionInfo))
    }

    override fun onConnectionRequestReject(invitee: TUILiveConnectionManager.ConnectionUser) {
        owner.connectionRequests.value = owner.connectionRequests.value.filter { seatUser -> seatUser.liveId != invitee.roomId }
        owner.coHostListeners.dispatch(CoHostRejectedNotifier(invitee))
    }

    override fun onConnectionRequestTimeout(inviter: TUILiveConnectionManager.ConnectionUser,
                                            invitee: TUILiveConnectionManager.ConnectionUser) {
        // Which state is cleaned up depends on the side this room is on. As inviter, the invitee's
        // entry is removed from connectionRequests. Otherwise the held incoming request is
        // cleared.
        if (inviter.roomId == owner.liveId) {
            owner.connectionRequests.value = owner.connectionRequests.value.filter { seatUser -> seatUser.liveId != invitee.roomId }
        } else {
            owner.pendingHostRequest.value = null
        }
        owner.coHostListeners.dispatch(CoHostTimeoutNotifier(inviter))
    }

    override fun onConnectionUserListChanged(
        connectionList: MutableList<TUILiveConnectionManager.ConnectionUser?>?,
        joinList: MutableList<TUILiveConnectionManager.ConnectionUser?>?,
        leaveList: MutableList<TUILiveConnectionManager.ConnectionUser?>?
    ) {
        // 更新 hostState
        owner.hostStatus.value = when(connectionList?.find { it != null && it.userId == TUIRoomEngine.getSelfInfo().userId }) {
            // Status is CONNECTED only when the local user's id matches a non-null entry, so a
            // null list also yields DISCONNECTED.
            null -> CoHostStatus.DISCONNECTED
            else -> CoHostStatus.CONNECTED
        }
        // 更新 coHostList
        owner.coHostList.value = connectionList?.filterNotNull()?.map {
            // Null entries are filtered out first, but the !! checks still throw on null fields,
            // as for received requests.
            SeatUserInfo(
                liveId = it.roomId!!,
                userId = it.userId!!,
                name = it.userName!!,
                avatarURL = it.avatarUrl!!
            )
        } ?: emptyList()

        joinList?.filterNotNull()?.let { list ->
            for (connectionUser in list) {
                owner.coHostListeners.dispatch(CoHostJoinedNotifier(connectionUser))
            }
        }
        leaveList?.filterNotNull()?.let { list ->
            for (connectionUser in list) {
                owner.coHostListeners.dispatch(CoHostUserLeftNotifier(connectionUser))
            }
        }
    }
}
