/*
 * Callbacks for a host about guest applications, including ones another host already processed,
 * and about answers to the host's own invitations; every method is an empty default.
 */
package io.trtc.tuikit.atomicxcore.api

abstract class HostListener {
    open fun onGuestApplicationReceived(guestUser: LiveUserInfo) {}
    open fun onGuestApplicationCancelled(guestUser: LiveUserInfo) {}
    open fun onGuestApplicationProcessedByOtherHost(guestUser: LiveUserInfo, hostUser: LiveUserInfo) {}

    open fun onHostInvitationResponded(agree: Boolean, guestUser: LiveUserInfo) {}
    open fun onHostInvitationNoResponse(guestUser: LiveUserInfo, reason: NoResponseReason) {}
}
