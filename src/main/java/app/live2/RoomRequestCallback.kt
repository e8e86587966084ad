/*
 * Resolves a host's co-guest invitation request for a CoGuestStoreImpl. Accept, reject, cancel and
 * timeout each remove the invitation for that user and report success; all of them but cancel also
 * notify host listeners of the outcome first. Errors reach only the handler and leave the
 * invitation in the store.
 */
package app.live2

import app.live.HostInvitationAcceptNotifier
import app.live.HostInvitationDeclinedNotifier
import app.live.HostInvitationNoResponseNotifier
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RoomRequestCallback(
    private val store: CoGuestStoreImpl,
    private val handler: CompletionHandler?,
) : TUIRoomDefine.RequestCallback {
    override fun onAccepted(requestId: String, userId: String) {
        store.removeInvitation(userId)
        store.hostListeners.dispatch(HostInvitationAcceptNotifier(userId))
        handler?.onSuccess()
    }

    override fun onError(requestId: String?, userId: String?, error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }

    /**
     * A rejection counts as a finished request, so the handler gets onSuccess, not onFailure.
     */
    override fun onRejected(requestId: String, userId: String, message: String) {
        store.removeInvitation(userId)
        store.hostListeners.dispatch(HostInvitationDeclinedNotifier(userId))
        handler?.onSuccess()
    }

    override fun onCancelled(requestId: String, userId: String) {
        // Cancellation sends no listener notice.
        store.removeInvitation(userId)
        handler?.onSuccess()
    }

    override fun onTimeout(requestId: String, userId: String) {
        store.removeInvitation(userId)
        store.hostListeners.dispatch(HostInvitationNoResponseNotifier(userId))
        handler?.onSuccess()
    }
}
