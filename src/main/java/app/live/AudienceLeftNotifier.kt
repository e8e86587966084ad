/*
 * Wraps a room user's details so that, when invoked on an audience listener, it reports that user
 * leaving.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class AudienceLeftNotifier(
    private val userInfo: TUIRoomDefine.UserInfo
) : Function1<LiveAudienceListener, Unit> {
    override fun invoke(listener: LiveAudienceListener) {
        // The engine's avatarUrl is passed on as LiveUserInfo's avatarURL, and the id and name are
        // copied unchanged.
        listener.onAudienceLeft(
            LiveUserInfo(
                userId = userInfo.userId,
                userName = userInfo.userName,
                avatarURL = userInfo.avatarUrl
            )
        )
    }
}
