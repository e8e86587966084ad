/*
 * Completes the seat-list request made while a CoGuestStoreImpl initializes. A failure is only
 * logged, at level 2. A success passes the seats to the store. Then, if the local user is not the
 * live owner but is already found in hostSeatList, disconnect is called so that an audience member
 * starts off any seat.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

class SeatListCallback(private val store: CoGuestStoreImpl) : TUIRoomDefine.GetSeatListCallback {
    override fun onError(code: TUICommonDefine.Error, message: String) {
        store.logger.log(2, "init coGuestStore getSeatList failed [$code]: $message")
    }

    override fun onSuccess(seatList: List<TUIRoomDefine.SeatInfo>) {
        store.updateSeatList(seatList)

        // This runs after updateSeatList, so hostSeatList is read only once the new seats have
        // been handed to the store.
        if (!store.isSelfLiveOwner()) {
            if (store.hostSeatList.value.any { it.userId == TUIRoomEngine.getSelfInfo().userId }) {
                store.logger.log(0, "audience enter room, leave seat at first")
                store.disconnect(null)
            }
        }
    }
}
