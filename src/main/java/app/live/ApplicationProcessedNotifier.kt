package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * Sends a guest-application-processed-by-other-host notification to a host listener.
 *
 * @param request the request that was processed
 * @param userInfo info of the host who processed it
 */
internal class ApplicationProcessedNotifier(
    private val request: TUIRoomDefine.Request,
    private val userInfo: TUIRoomDefine.UserInfo
) : (HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        // The applicant is taken from the request, not from userInfo.
        var info = LiveUserInfo().apply {
            userId = request.userId
            userName = request.userName
            avatarURL = request.avatarUrl
        }
        // The second argument is the other host who handled the application, built from userInfo
        // as id, name, avatar.
        listener.onGuestApplicationProcessedByOtherHost(
            info,
            LiveUserInfo(
                userInfo.userId, userInfo.userName, userInfo.avatarUrl
            )
        )
    }
}
