/*
 * Turns an engine room request into a LiveUserInfo and tells a guest listener that a host
 * invitation arrived.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class HostInvitationNotifier(
    private val request: TUIRoomDefine.Request,
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        listener.onHostInvitationReceived(
            LiveUserInfo().apply {
                userId = request.userId
                userName = request.userName
                // The request's avatarUrl field feeds the user info's avatarURL property.
                avatarURL = request.avatarUrl
            }
        )
    }
}
