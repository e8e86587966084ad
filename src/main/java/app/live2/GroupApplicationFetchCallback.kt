/*
 * Handles the result of a group application list request. It writes the unread count and a mapped
 * application list into the contact list store, then reports success to the optional handler. On
 * error code 6015 it issues the same request again with a fresh callback holding the same store
 * and handler, so the handler hears only the outcome of the last attempt. Any other code goes
 * straight to the handler's onFailure.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMGroupApplicationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledResult
import io.trtc.tuikit.atomicxcore.api.GroupApplicationHandledStatus
import io.trtc.tuikit.atomicxcore.api.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.GroupApplicationType

/**
 * Dispatches group application list to [ContactListStoreImpl.groupApplicationList].
 * Error code 6015 triggers a retry of the request.
 */
internal class GroupApplicationFetchCallback(
    private val store: ContactListStoreImpl,
    private val handler: CompletionHandler?
) : V2TIMValueCallback<V2TIMGroupApplicationResult> {

    override fun onSuccess(result: V2TIMGroupApplicationResult?) {
        // A null result resets the unread count to 0 rather than keeping the previous value.
        store.groupApplicationUnreadCount.value = result?.unreadCount ?: 0

        // If the result or its list is null, the stored list is left untouched, yet the handler is
        // still told of success below. requestId joins the group ID, type, add time, sender and
        // receiver with underscores, using blanks for null users. For example, g1, 0, 1700, null
        // and u2 give g1_0_1700__u2.
        result?.groupApplicationList?.let { applications ->
            store.groupApplicationList.value = applications.map { application ->
                GroupApplicationInfo(
                    requestId = "${application.groupID}_${application.applicationType}_${application.addTime}_${application.fromUser ?: ""}_${application.toUser ?: ""}",
                    groupId = application.groupID!!,
                    fromUser = application.fromUser,
                    fromUserNickName = application.fromUserNickName,
                    fromUserFaceUrl = application.fromUserFaceUrl,
                    toUser = application.toUser,
                    addTime = application.addTime,
                    requestMsg = application.requestMsg,
                    handledMsg = application.handledMsg,
                    handleStatus = GroupApplicationHandledStatus.parse(application.handleStatus),
                    handleResult = GroupApplicationHandledResult.parse(application.handleResult),
                    type = GroupApplicationType.parse(application.applicationType),
                    rawData = application
                )
            }
        }

        handler?.onSuccess()
    }

    override fun onError(code: Int, desc: String?) {
        // The retry repeats for as long as 6015 keeps coming back, each time with a new callback
        // instance.
        if (code == 6015) {
            V2TIMManager.getGroupManager().getGroupApplicationList(
                GroupApplicationFetchCallback(store, handler)
            )
        } else {
            // A null description is replaced by fixed text, so onFailure always receives a
            // non-null string.
            handler?.onFailure(code, desc ?: "Get friend application list failed")
        }
    }
}
