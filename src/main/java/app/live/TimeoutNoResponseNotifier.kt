/*
 * Stateless singleton that tells a guest listener a guest application got no response, giving
 * TIMEOUT as the reason.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.NoResponseReason

object TimeoutNoResponseNotifier : (GuestListener) -> Unit {
    override fun invoke(listener: GuestListener) {
        listener.onGuestApplicationNoResponse(NoResponseReason.TIMEOUT)
    }
}
