package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * Sends a guest-application-received notification to a host listener.
 *
 * @param request the received application request
 */
internal class ApplicationReceivedNotifier(
    private val request: TUIRoomDefine.Request
) : (HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        // Only id, name and avatar are copied from the request; other fields keep LiveUserInfo
        // defaults.
        var info = LiveUserInfo().apply {
            userId = request.userId
            userName = request.userName
            avatarURL = request.avatarUrl
        }
        listener.onGuestApplicationReceived(info)
    }
}
