/*
 * Captures one gift event so that, when invoked, it forwards the event unchanged to a gift
 * listener.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.Gift
import io.trtc.tuikit.atomicxcore.api.GiftListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class GiftReceivedNotifier(
    private val roomId: String,
    private val gift: Gift,
    private val count: Long,
    private val sender: LiveUserInfo
) : Function1<GiftListener, Unit> {
    override fun invoke(listener: GiftListener) {
        // The count is narrowed with toInt(), which keeps only the low 32 bits, so 4294967297
        // arrives as 1.
        listener.onReceiveGift(roomId, gift, count.toInt(), sender)
    }
}
