/*
 * Builds a SeatUserInfo from a connection user and delivers it to one co-host listener as an
 * accepted request.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostAcceptedNotifier(@JvmField val connectionUser: TUILiveConnectionManager.ConnectionUser) :
    (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        // 接受连麦请求成功.
        val seatUserInfo = SeatUserInfo(
            userId = connectionUser.userId!!,
            name = connectionUser.userName!!,
            avatarURL = connectionUser.avatarUrl!!,
            liveId = connectionUser.roomId!!
        )
        // This is reached only when user ID, name, avatar and room ID are all non-null; any null
        // makes the preceding !! throw and skips the callback.
        listener.onCoHostRequestAccepted(seatUserInfo)
    }
}
