/*
 * Delivers an incoming co-host request to one listener, with the inviter built from the connection
 * user and the extra string passed along unchanged.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostRequestNotifier(
    @JvmField val connectionUser: TUILiveConnectionManager.ConnectionUser,
    @JvmField val extra: String
) : (CoHostListener) -> Unit {

    override fun invoke(listener: CoHostListener) {

        // 收到他人的连麦请求回调.
        val inviter = SeatUserInfo(
            userId = connectionUser.userId!!,
            name = connectionUser.userName!!,
            avatarURL = connectionUser.avatarUrl!!,
            liveId = connectionUser.roomId!!
        )
        // This is reached only when user ID, name, avatar and room ID are all non-null; any null
        // makes the preceding !! throw and skips the callback.
        listener.onCoHostRequestReceived(inviter, extra)
    }
}
