/*
 * Predicate that is true when a LiveUserInfo has the same userId as the held room user, compared
 * with ==.
 */
package app.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class UserIdMatcher(
    private val userInfo: TUIRoomDefine.UserInfo
) : Function1<LiveUserInfo, Boolean> {
    override fun invoke(info: LiveUserInfo): Boolean {
        return info.userId == userInfo.userId
    }
}
