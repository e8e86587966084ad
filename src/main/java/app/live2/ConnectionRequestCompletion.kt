/*
 * Turns a connection-request outcome into the callback's result map, which holds the single entry
 * roomId to a ConnectionCode. A failure whose code equals a known ConnectionCode value is still
 * delivered through onSuccess with that code; only unmatched codes reach onError.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class ConnectionRequestCompletion(
    val roomId: String,
    val callback: TUILiveConnectionManager.ConnectionRequestCallback?,
) : CompletionHandler {
    override fun onSuccess() {
        callback?.onSuccess(linkedMapOf(roomId to TUILiveConnectionManager.ConnectionCode.SUCCESS))
    }

    override fun onFailure(code: Int, desc: String) {
        // Example: a code equal to CONNECTION_FULL.value gives onSuccess with roomId mapped to
        // CONNECTION_FULL, while a code matching no case yields null and goes to onError as
        // Error.fromInt(code).
        val connectionCode = when (code) {
            TUILiveConnectionManager.ConnectionCode.SUCCESS.value ->
                TUILiveConnectionManager.ConnectionCode.SUCCESS
            TUILiveConnectionManager.ConnectionCode.RETRY.value ->
                TUILiveConnectionManager.ConnectionCode.RETRY
            TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS.value ->
                TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS
            TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL.value ->
                TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL
            TUILiveConnectionManager.ConnectionCode.CONNECTING.value ->
                TUILiveConnectionManager.ConnectionCode.CONNECTING
            TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM.value ->
                TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM
            else -> null
        }
        if (connectionCode != null) {
            callback?.onSuccess(linkedMapOf(roomId to connectionCode))
        } else {
            callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
        }
    }
}
