/*
 * Reports an accepted host invitation to a HostListener, passing true and a LiveUserInfo that
 * carries only the stored userId.
 */
package app.live

import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

class HostInvitationAcceptNotifier(private val userId: String):(HostListener) -> Unit {
    override fun invoke(listener:HostListener) {
        listener.onHostInvitationResponded(true,LiveUserInfo(userId = userId))
    }
}
