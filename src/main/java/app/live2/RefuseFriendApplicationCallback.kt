/*
 * Handles the result of refusing a friend application. On error, the caller's handler gets the
 * code and the message, or a fixed fallback text when the message is null. On success, every
 * cached application with the same applicationID is removed from the store's list before the
 * handler is told.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.FriendApplicationInfo

class RefuseFriendApplicationCallback(
    private val store: ContactListStoreImpl,
    private val handler: CompletionHandler?,
    private val info: FriendApplicationInfo
) : V2TIMValueCallback<V2TIMFriendOperationResult> {
    override fun onError(code: Int, message: String?) {
        handler?.onFailure(code, message ?: "Refuse friend application failed")
    }

    override fun onSuccess(data: V2TIMFriendOperationResult?) {
        // Drop the refused application from the cached list
        val updatedList = store.friendApplicationList.value
            .filter { it.applicationID != info.applicationID }
        // A new filtered list replaces the old one; if no entry matches the ID, an equal list is
        // written back.
        store.friendApplicationList.value = updatedList
        handler?.onSuccess()
    }
}
