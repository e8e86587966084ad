/*
 * Builds a SeatUserInfo from a connection user and tells one co-host listener that the request
 * timed out.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostTimeoutNotifier(@JvmField val connectionUser: TUILiveConnectionManager.ConnectionUser) :
    (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        // 连麦请求超时未处理时回调.
        val seatUserInfo = SeatUserInfo(
            userId = connectionUser.userId!!,
            name = connectionUser.userName!!,
            avatarURL = connectionUser.avatarUrl!!,
            liveId = connectionUser.roomId!!
        )
        // This is reached only when user ID, name, avatar and room ID are all non-null; any null
        // makes the preceding !! throw and skips the callback.
        listener.onCoHostRequestTimeout(seatUserInfo)
    }
}
