/*
 * Builds a SeatUserInfo from a connection user and tells one co-host listener that this user has
 * joined the connection.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostJoinedNotifier(@JvmField val connectionUser: TUILiveConnectionManager.ConnectionUser) :
    (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        // 用户加入连麦回调，已经进入连麦状态.
        val seatUserInfo = SeatUserInfo(
            userId = connectionUser.userId!!,
            name = connectionUser.userName!!,
            avatarURL = connectionUser.avatarUrl!!,
            liveId = connectionUser.roomId!!
        )
        // This is reached only when user ID, name, avatar and room ID are all non-null; any null
        // makes the preceding !! throw and skips the callback.
        listener.onCoHostUserJoined(seatUserInfo)
    }
}
