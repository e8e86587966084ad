/*
 * Handles the IM SDK's friend-info list result: it stores whether store.userId appears in the list
 * into store.blacklistFlow, then signals the completion handler.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

class BlacklistCheckCallback(
    private val store: C2CSettingStoreImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<List<V2TIMFriendInfo>> {
    
    /**
     * Errors leave blacklistFlow untouched; a null message becomes an empty string.
     */
    override fun onError(code: Int, message: String?) {
        handler?.onFailure(code, message ?: "")
    }
    
    /**
     * A null list counts as not a friend; only an entry whose userID equals store.userId makes it
     * true.
     */
    override fun onSuccess(data: List<V2TIMFriendInfo>?) {
        val isFriend = data?.any { it.userID == store.userId } ?: false
        store.blacklistFlow.value = isFriend
        handler?.onSuccess()
    }
}
