package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

/**
 * Callback for request list queries. On success, hands each request to
 * [CoGuestStoreImpl.addApplicant]. On error, silently ignored.
 */
internal class RoomRequestListCallback(
    private val store: CoGuestStoreImpl
) : TUIRoomDefine.RequestListCallback {
    override fun onSuccess(requestList: MutableList<TUIRoomDefine.Request>) {
        for (request in requestList) {
            // Requests go to addApplicant in list order. Nothing here filters duplicates.
            store.addApplicant(request)
        }
    }

    /**
     * Errors leave the store unchanged and report to no one.
     */
    override fun onError(error: TUICommonDefine.Error, message: String) {}
}
