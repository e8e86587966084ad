/*
 * Wraps the IM SDK's friendship-manager blacklist calls for a single user ID and keeps the outcome
 * of the last call that finished in a private state field, which isBlack reads. That field changes
 * only inside the SDK callbacks, so isBlack returns false until a call completes. Each success
 * handler calls the caller's callback before updating the field, so reading isBlack from inside
 * that callback still gives the previous value.
 */
package pw.z.imchat.util

import android.text.TextUtils
import callback.RequestCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class BlackStateHelper {

    /**
     * UNBLACKED is kept apart from NONE, but isBlack treats both as not blocked.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_BLACKED = 1
        const val STATE_UNBLACKED = 2
    }

    private var state = STATE_NONE

    fun addToBlackList(userID: String,callback: RequestCallback<Boolean>?=null) {

        // The single user ID goes in a one-element list; per-user results are ignored, so any SDK
        // success is recorded as blocked.
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(userID),object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                callback?.onSuccess(true)
                state = STATE_BLACKED
            }

            // A failure leaves state as it was, and a null description is passed on as an empty
            // string.
            override fun onError(code: Int, desc: String?) {
                callback?.onFailed(code, desc ?: "")
            }

        })

    }

    fun checkBlackList(userID: String, callback: RequestCallback<Boolean>? = null) {
        // Fetches the whole blacklist and scans it in order for a matching userID.
        V2TIMManager.getFriendshipManager().getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {

            override fun onSuccess(friends: List<V2TIMFriendInfo>?) {
                friends?.forEach { friend ->
                    if (TextUtils.equals(friend.userID, userID)) {
                        callback?.onSuccess(true)
                        state = STATE_BLACKED
                        // Returns from onSuccess itself, because forEach is inline, so the "not
                        // found" lines below are skipped.
                        return
                    }
                }

                callback?.onSuccess(false)
                state = STATE_NONE
            }
            // Unlike add and remove, a failed check resets state to NONE.
            override fun onError(code: Int, message: String?) {

                callback?.onFailed(code, message ?: "")

                state = STATE_NONE
            }
        })
    }

    fun removeFromBlackList(userID: String,callback: RequestCallback<Boolean>?=null) {

        V2TIMManager.getFriendshipManager().deleteFromBlackList(listOf(userID),object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
            override fun onSuccess(results: List<V2TIMFriendOperationResult>?) {
                callback?.onSuccess(true)
                state = STATE_UNBLACKED
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFailed(code, desc ?: "")
            }

        })

    }

    fun isBlack(): Boolean {
        return state == STATE_BLACKED
    }
}
