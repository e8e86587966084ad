package io.trtc.tuikit.atomicxcore.api

/**
 * The callback has an empty default body, so subclasses override only what they need.
 */
abstract class GiftListener {
    /**
     * Notify the gift message received by the anchor
     * @param liveId current live ID
     * @param gift received gift information
     * @param count number of gifts received
     * @param sender gift sender information
     */
    open fun onReceiveGift(liveId: String, gift: Gift, count: Int, sender: LiveUserInfo) {}
}
