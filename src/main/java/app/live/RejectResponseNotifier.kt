/*
 * Tells a guest listener that a guest application was rejected, naming the applicant only by the
 * stored user ID.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class RejectResponseNotifier(
    private val userId: String,
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationResponded(false, LiveUserInfo(userId))
    }
}
