/*
 * Drops an accepted friend application from the store's pending list once the SDK confirms it,
 * then forwards the outcome to an optional completion handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.FriendApplicationInfo

internal class FriendAcceptCallback(
    private val store: ContactListStoreImpl,
    private val handler: CompletionHandler?,
    private val application: FriendApplicationInfo,
) : V2TIMValueCallback<V2TIMFriendOperationResult> {
    override fun onSuccess(response: V2TIMFriendOperationResult?) {
        // Matching is by applicationID, so every entry that shares that ID is removed; the SDK
        // result object is not read.
        store.friendApplicationList.value =
            store.friendApplicationList.value.filterNot { it.applicationID == application.applicationID }
        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        handler?.onFailure(code, desc ?: "Accept friend application failed")
    }
}
