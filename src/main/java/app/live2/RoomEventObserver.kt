/*
 * Listens to room-engine events and forwards the ones about seat requests, seat changes, kicks and
 * room dismissal to every connection observer the presenter holds. Engine request and seat data
 * are copied into new UserInfo objects before each call. Being kicked off a seat also turns off
 * any camera or microphone that was auto-opened for co-guesting. Room dismissal unsubscribes the
 * presenter from that room before the observers are told.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.Request
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestAction
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RoomDismissedReason
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver

class RoomEventObserver(
    private val presenter: LiveCoreViewDeprecatedObserver,
) : TUIRoomObserver() {
    override fun onRequestReceived(request: Request?) {
        if (request != null) {
            // Only take-seat requests count as connection requests; requests with any other action
            // are ignored.
            if (request.requestAction == RequestAction.REQUEST_TO_TAKE_SEAT) {
                presenter.forEachConnectionObserver {
                    it?.apply {
                        val userInfo = TUIRoomDefine.UserInfo()
                        userInfo.userId = request.userId
                        userInfo.userName = request.userName
                        userInfo.avatarUrl = request.avatarUrl
                        onUserConnectionRequest(userInfo)
                    }
                }
            }
        }
    }

    override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo?) {
        // As with received requests, only cancelled take-seat requests reach the observers.
        if (request.requestAction == RequestAction.REQUEST_TO_TAKE_SEAT) {
            presenter.forEachConnectionObserver {
                it?.apply {
                    val userInfo = TUIRoomDefine.UserInfo()
                    userInfo.userId = request.userId
                    userInfo.userName = request.userName
                    userInfo.avatarUrl = request.avatarUrl
                    onUserConnectionCancelled(userInfo)
                }
            }
        }
    }

    override fun onSeatListChanged(
        seatList: MutableList<TUIRoomDefine.SeatInfo?>?,
        seated: MutableList<TUIRoomDefine.SeatInfo?>?,
        leaved: MutableList<TUIRoomDefine.SeatInfo?>?,
    ) {
        val seatUserList = mutableListOf<UserInfo>()
        seatList?.forEach {
            val userInfo = UserInfo()
            // A null seat entry still adds an empty UserInfo, so each output list keeps the size
            // and order of its input list.
            it?.apply {
                userInfo.userId = userId
                userInfo.userName = userName
                userInfo.avatarUrl = avatarUrl
            }
            seatUserList.add(userInfo)
        }
        val joinUserList = mutableListOf<UserInfo>()
        seated?.forEach {
            val userInfo = UserInfo()
            it?.apply {
                userInfo.userId = userId
                userInfo.userName = userName
                userInfo.avatarUrl = avatarUrl
            }
            joinUserList.add(userInfo)
        }
        val leaveUserList = mutableListOf<UserInfo>()
        leaved?.forEach {
            val userInfo = UserInfo()
            it?.apply {
                userInfo.userId = userId
                userInfo.userName = userName
                userInfo.avatarUrl = avatarUrl
            }
            leaveUserList.add(userInfo)
        }

        // Each observer first gets one summary call, then one exit call for each user who left;
        // for example, 2 leavers and 3 observers give 3 summary calls and 6 exit calls.
        presenter.forEachConnectionObserver {
            it?.apply {
                onConnectedUsersUpdated(seatUserList, joinUserList, leaveUserList)
            }
        }
        leaveUserList.forEach { leftUser ->
            presenter.forEachConnectionObserver {
                it?.apply {
                    onUserConnectionExited(leftUser)
                }
            }
        }
    }

    override fun onKickedOffSeat(
        seatIndex: Int,
        operateUser: UserInfo,
    ) {
        // Devices are stopped only when they were opened because of the auto-open flags, and
        // clearing those flags keeps a later seat from opening them again without being asked.
        if (presenter.weakRef.get()?.coGuestAutoOpenCamera == true) {
            presenter.weakRef.get()?.stopCamera()
            presenter.weakRef.get()?.coGuestAutoOpenCamera = false
        }
        if (presenter.weakRef.get()?.coGuestAutoOpenMicrophone == true) {
            presenter.weakRef.get()?.stopMicrophone()
            presenter.weakRef.get()?.coGuestAutoOpenMicrophone = false
        }
        presenter.forEachConnectionObserver {
            it?.apply {
                onUserConnectionTerminated()
            }
        }
    }

    override fun onRoomDismissed(roomId: String?, reason: RoomDismissedReason?) {
        presenter.logger.log(
            0,
            "roomEngineObserver onRoomDismissed oid:${presenter.observerId},roomId:$roomId,reason:$reason"
        )
        // Unsubscribing comes before the observer callbacks; a null roomId skips the unsubscribe
        // but observers are still notified, with null.
        roomId?.let { presenter.unsubscribe(it) }
        presenter.forEachConnectionObserver {
            it?.apply {
                onRoomDismissed(roomId)
            }
        }
    }
}
