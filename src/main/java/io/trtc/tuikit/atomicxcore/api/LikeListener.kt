package io.trtc.tuikit.atomicxcore.api

/**
 * Like event listener
 * 点赞监听器
 */
abstract class LikeListener {
    /**
     * totalLikesReceived is a Long, the same element type as LikeState.totalLikeCount.
     */
    open fun onReceiveLikesMessage(liveId: String, totalLikesReceived: Long, sender: LiveUserInfo) {}
}
