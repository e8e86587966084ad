/*
 * Handles the outcome of a co-guest request sent to the room engine by clearing the store's
 * pending apply request, notifying guest listeners and completing the caller's handler. Accepted,
 * rejected and timed-out results each dispatch their own notifier, while a cancelled result only
 * clears the pending request.
 */
package app.live2

import app.live.AcceptResponseNotifier
import app.live.RejectResponseNotifier
import app.live.TimeoutNoResponseNotifier
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class CoGuestRequestCallback(
    private val store: CoGuestStoreImpl,
    private val completionHandler: CompletionHandler?
) : TUIRoomDefine.RequestCallback {

    override fun onRejected(requestId: String, userId: String, message: String) {
        store.applyRequest = null
        store.guestListeners.dispatch(RejectResponseNotifier(userId))
        completionHandler?.onSuccess()
    }

    override fun onTimeout(requestId: String, userId: String) {
        store.applyRequest = null
        store.guestListeners.dispatch(TimeoutNoResponseNotifier)
        completionHandler?.onSuccess()
    }

    override fun onAccepted(requestId: String, userId: String) {
        store.applyRequest = null
        store.guestListeners.dispatch(AcceptResponseNotifier(userId))
        completionHandler?.onSuccess()
    }

    /**
     * Errors leave applyRequest set, so the store still holds the pending request; the enum's
     * integer value is what reaches onFailure.
     */
    override fun onError(requestId: String?, userId: String?, error: TUICommonDefine.Error, message: String) {
        completionHandler?.onFailure(error.value, message)
    }

    override fun onCancelled(requestId: String, userId: String) {
        store.applyRequest = null
        completionHandler?.onSuccess()
    }
}
