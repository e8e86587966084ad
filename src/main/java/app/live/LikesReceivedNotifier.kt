/*
 * Forwards a received likes message, with its sender ID, like count and sender info, to one like
 * listener unchanged.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.LikeListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class LikesReceivedNotifier(
    @JvmField val senderId: String,
    @JvmField val likeCount: Long,
    @JvmField val userInfo: LiveUserInfo
) : (LikeListener) -> Unit {
    override fun invoke(listener: LikeListener) {
        listener.onReceiveLikesMessage(senderId, likeCount, userInfo)
    }
}
