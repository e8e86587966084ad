/*
 * Resolves a co-host connection request for one liveId. A SUCCESS code leaves the pending entry in
 * connectionRequests and completes. An error, another code or a missing result removes that
 * liveId's entries and fails.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class SeatConnectionCallback(
    private val liveId: String,
    private val completion: CompletionHandler?,
    private val store: CoHostStoreImpl
) : TUILiveConnectionManager.ConnectionRequestCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        store.connectionRequests.value = store.connectionRequests.value.filter {
            it.liveId != liveId
        }
        completion?.onFailure(error.value, message)
    }

    override fun onSuccess(map: MutableMap<String, TUILiveConnectionManager.ConnectionCode>?) {
        // A null result map returns without touching the store or calling completion.
        if (map == null) {
            return
        }
        if (map.containsKey(liveId)) {
            val connectionCode = map[liveId]
            // Only SUCCESS completes; any other code drops the pending request and reports the
            // code's value and name, or -1 and an empty string if null.
            if (connectionCode == TUILiveConnectionManager.ConnectionCode.SUCCESS) {
                completion?.onSuccess()
            } else {
                store.connectionRequests.value = store.connectionRequests.value.filter {
                    it.liveId != liveId
                }
                completion?.onFailure(connectionCode?.value ?: -1, connectionCode?.name ?: "")
            }
        } else {
            // A result without this liveId is treated as failure with code -1 and an empty
            // description.
            store.connectionRequests.value = store.connectionRequests.value.filter {
                it.liveId != liveId
            }
            completion?.onFailure(-1, "")
        }
    }
}
