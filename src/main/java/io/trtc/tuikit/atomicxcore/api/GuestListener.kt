/*
 * Callbacks for a guest about host invitations, being kicked off a seat and answers to its own
 * application; all are empty defaults, so subclasses override selectively.
 */
package io.trtc.tuikit.atomicxcore.api

abstract class GuestListener {
    open fun onHostInvitationReceived(hostUser: LiveUserInfo) {}
    open fun onHostInvitationCancelled(hostUser: LiveUserInfo) {}

    open fun onKickedOffSeat(seatIndex: Int, hostUser: LiveUserInfo) {}
    open fun onGuestApplicationResponded(agree: Boolean, hostUser: LiveUserInfo) {}
    open fun onGuestApplicationNoResponse(reason: NoResponseReason) {}
}
