/*
 * Converts a room-engine user record into a LiveUserInfo and delivers it to one audience listener
 * as a joined event.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class AudienceJoinedNotifier(@JvmField val userInfo: TUIRoomDefine.UserInfo) :
    (LiveAudienceListener) -> Unit {
    override fun invoke(listener: LiveAudienceListener) {
        // Declaring these locals as String means a null from the engine record throws
        // NullPointerException here, before the listener is called.
        var userId: String =
            userInfo.userId
        var userName: String =
            userInfo.userName
        var avatarUrl: String = userInfo.avatarUrl
        listener.onAudienceJoined(
            LiveUserInfo(
                userId = userId, userName = userName, avatarURL = avatarUrl
            )
        )
    }
}
