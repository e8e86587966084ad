package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * Sends a guest-invitation-cancelled notification to a listener.
 *
 * @param request the cancelled invitation request
 */
internal class GuestInvitationCancelNotifier(
    private val request: TUIRoomDefine.Request
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        // Only id, name and avatar are copied from the request; other fields keep LiveUserInfo
        // defaults.
        var info = LiveUserInfo()
        info.userId = request.userId
        info.userName = request.userName
        info.avatarURL = request.avatarUrl
        listener.onHostInvitationCancelled(info)
    }
}
