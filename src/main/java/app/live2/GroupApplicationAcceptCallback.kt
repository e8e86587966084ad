/*
 * Handles the IM SDK's reply to accepting a group application. On failure it forwards the code and
 * a message. On success it marks the matching entry in the store's application list as agreed by
 * this user, then notifies the caller, so the caller sees the updated list.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.GroupApplicationInfo
import kotlinx.coroutines.flow.update

/**
 * Callback wrapper for accepting group applications
 */
class GroupApplicationAcceptCallback(private val store: ContactListStoreImpl, private val callback: CompletionHandler?, private val info: GroupApplicationInfo) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        // The SDK may pass a null description, so a fixed fallback text keeps onFailure's message
        // non-null.
        callback?.onFailure(code, desc ?: "Accept group application failed")
    }

    override fun onSuccess() { // Update local cache - mark the matching unhandled application as agreed by myself
        store.groupApplicationList.update { list ->
            list.map { item ->
                if (item.requestId == info.requestId && item.handleStatus == GroupApplicationHandledStatus.UNHANDLED) {
                    item.copy(
                            handleStatus = GroupApplicationHandledStatus.BY_MYSELF, handleResult = GroupApplicationHandledResult.AGREED
                    )
                } else {
                    item
                }
            }
        }
        callback?.onSuccess()
    }
}
