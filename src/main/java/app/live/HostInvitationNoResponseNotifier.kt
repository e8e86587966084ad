/*
 * Tells a HostListener that the stored user gave no answer to a host invitation; the reason passed
 * is always TIMEOUT, whatever the real cause.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.NoResponseReason

class HostInvitationNoResponseNotifier(private val userId: String):(HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        listener.onHostInvitationNoResponse( LiveUserInfo(userId = userId),
            NoResponseReason.TIMEOUT)
    }
}
