/*
 * Handles like messages from the gift manager: the total count goes into the like store's flow,
 * then listeners receive the room, total and sender.
 */
package app.live2

import app.live.LikesReceivedNotifier
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * Stores the received like count and notifies the listeners about the sender.
 */
internal class LikeMessageObserver(
    private val likeStore: LikeStoreImpl
) : TUILiveGiftManager.Observer() {
    override fun onReceiveLikesMessage(
        roomId: String,
        totalLikesReceived: Long,
        sender: TUIRoomDefine.UserInfo
    ) {
        // The received value is a running total, so it replaces the stored count rather than
        // adding to it.
        likeStore.likeCountFlow.value = totalLikesReceived
        likeStore.listeners.dispatch(
            LikesReceivedNotifier(
                roomId,
                totalLikesReceived,
                LiveUserInfo(sender.userId, sender.userName, sender.avatarUrl)
            )
        )
    }
}
