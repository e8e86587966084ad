/*
 * Relays each connection manager event by calling the matching cross-room method on each observer
 * that connectionStore.forEachConnectionObserver supplies, skipping null ones through the safe
 * call.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager

/**
 * Forwards TUILiveConnectionManager.Observer callbacks to the connection observers
 * registered on [ConnectionStoreImpl].
 */
class LiveConnectionObserver(
    val connectionStore: LiveCoreViewDeprecatedObserver,
) : TUILiveConnectionManager.Observer() {

    override fun onConnectionRequestReceived(
        inviter: TUILiveConnectionManager.ConnectionUser?,
        connectingUsers: MutableList<TUILiveConnectionManager.ConnectionUser>?,
        extensionInfo: String?,
    ) {
            // Only the inviter is forwarded; connectingUsers and extensionInfo are dropped.
            connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionRequest(inviter) }
        }

    override fun onConnectionRequestCancelled(inviter: TUILiveConnectionManager.ConnectionUser?) {
        connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionCancelled(inviter) }
    }

    override fun onConnectionRequestAccept(invitee: TUILiveConnectionManager.ConnectionUser) {
        connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionAccepted(invitee) }
    }

    override fun onConnectionRequestReject(invitee: TUILiveConnectionManager.ConnectionUser) {
        connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionRejected(invitee) }
    }

    override fun onConnectionRequestTimeout(
        inviter: TUILiveConnectionManager.ConnectionUser,
        invitee: TUILiveConnectionManager.ConnectionUser?,
    ) {
        // Both sides of the timed-out request are passed on, and the invitee may be null.
        connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionTimeout(inviter, invitee) }
    }

    override fun onConnectionUserListChanged(
        connectedUsers: MutableList<TUILiveConnectionManager.ConnectionUser>?,
        joinedUsers: MutableList<TUILiveConnectionManager.ConnectionUser>?,
        leavedUsers: MutableList<TUILiveConnectionManager.ConnectionUser>?,
    ) {
            // Observers first get the full connected list in one call, then one exit call per
            // leaving user; joinedUsers is not forwarded. For example, two leaving users produce
            // three calls per observer.
            connectionStore.forEachConnectionObserver { it?.onConnectedRoomsUpdated(connectedUsers) }
            // A null leavedUsers list sends no exit calls.
            if (leavedUsers != null) {
                for (user in leavedUsers) {
                    connectionStore.forEachConnectionObserver { it?.onCrossRoomConnectionExited(user) }
                }
            }
        }
}
