/*
 * Wraps a cross-room connection user so that, when invoked on a co-host listener, it reports that
 * user leaving as a SeatUserInfo.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostUserLeftNotifier(
    private val connectionUser: TUILiveConnectionManager.ConnectionUser
) : Function1<CoHostListener, Unit> {
    override fun invoke(listener: CoHostListener) {
        // All four fields must be non-null, or a NullPointerException is thrown before the
        // listener is called.
        listener.onCoHostUserLeft(
            SeatUserInfo(
                userId = connectionUser.userId!!,
                name = connectionUser.userName!!,
                avatarURL = connectionUser.avatarUrl!!,
                liveId = connectionUser.roomId!!
            )
        )
    }
}
