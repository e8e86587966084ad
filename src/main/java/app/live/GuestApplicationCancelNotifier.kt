/*
 * Callable that tells a host listener a guest application was cancelled. On each call it copies
 * the stored request's user id, name and avatar URL into a fresh LiveUserInfo.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class GuestApplicationCancelNotifier(
    private val request: TUIRoomDefine.Request
) : (HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        val userInfo = LiveUserInfo().apply {
            userId = request.userId
            userName = request.userName
            avatarURL = request.avatarUrl
        }
        listener.onGuestApplicationCancelled(userInfo)
    }
}
