/*
 * Tells a guest listener that a guest application was accepted, naming the applicant only by the
 * stored user ID.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class AcceptResponseNotifier(
    private val userId: String,
) : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationResponded(true, LiveUserInfo(userId))
    }
}
