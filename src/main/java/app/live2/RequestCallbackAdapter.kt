/*
 * Turns a room RequestCallback into a CompletionHandler: accepted, rejected, cancelled and
 * timed-out requests all report success, and the handler cannot tell them apart. Only onError
 * reports failure, with the Error's numeric value.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal class RequestCallbackAdapter(private val handler: CompletionHandler?) : TUIRoomDefine.RequestCallback {
    override fun onAccepted(requestId: String, userId: String) {
        handler?.onSuccess()
    }

    override fun onRejected(requestId: String, userId: String, message: String) {
        // A rejection still counts as success, and the rejection message is dropped.
        handler?.onSuccess()
    }

    override fun onCancelled(requestId: String, userId: String) {
        handler?.onSuccess()
    }

    override fun onTimeout(requestId: String, userId: String) {
        handler?.onSuccess()
    }

    override fun onError(requestId: String?, userId: String?, error: TUICommonDefine.Error, message: String) {
        handler?.onFailure(error.value, message)
    }
}
