/*
 * Reports a cancelled co-host request to one listener, pairing the inviter built from the
 * connection user with seat info supplied at construction.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class CoHostCancelledNotifier(
    @JvmField val connectionUser: TUILiveConnectionManager.ConnectionUser,
    @JvmField val seatInfo: SeatUserInfo
) : (CoHostListener) -> Unit {
    override fun invoke(listener: CoHostListener) {
        // 发起方取消连麦回调.
        val inviter = SeatUserInfo(
            userId = connectionUser.userId!!,
            name = connectionUser.userName!!,
            avatarURL = connectionUser.avatarUrl!!,
            liveId = connectionUser.roomId!!
        )
        // The first argument is the cancelling party; the second is the stored seat info,
        // forwarded unchanged. Any null connection field throws before this call.
        listener.onCoHostRequestCancelled(inviter, seatInfo)
    }
}
