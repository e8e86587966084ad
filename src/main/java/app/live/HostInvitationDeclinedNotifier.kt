/*
 * Reports a declined host invitation to a HostListener, passing false and a LiveUserInfo that
 * carries only the stored userId.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class HostInvitationDeclinedNotifier(private val userId: String):(HostListener) -> Unit {
    override fun invoke(listener: HostListener) {
        listener.onHostInvitationResponded(false,LiveUserInfo(userId = userId))
    }
}
