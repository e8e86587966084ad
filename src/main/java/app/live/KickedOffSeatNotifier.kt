/*
 * Callable that tells a guest listener it was kicked off the stored seat index. On each call it
 * converts the room user info into a new LiveUserInfo.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class KickedOffSeatNotifier(
    private val seatIndex: Int,
    private val userInfo: TUIRoomDefine.UserInfo
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        listener.onKickedOffSeat(
            seatIndex, LiveUserInfo(userInfo.userId, userInfo.userName, userInfo.avatarUrl)
        )
    }
}
