package io.trtc.tuikit.atomicxcore.api

/**
 * Listener for co-host events
 */
abstract class CoHostListener {
    /**
     * Co-host request received callback.
     * Triggered when a request from another broadcaster to connect is received.
     *
     * @param inviter Information about the user who sent the co-host request.
     * @param extensionInfo Additional information about the co-host request provided by the requester.
     */
    open fun onCoHostRequestReceived(inviter: SeatUserInfo, extensionInfo: String) {}

    /**
     * Co-host request cancelled callback. Triggered when the inviter cancels the request.
     *
     * @param inviter Information about the user who cancelled the co-host request.
     * @param info    Additional user information for the cancellation.
     */
    open fun onCoHostRequestCancelled(inviter: SeatUserInfo, info: SeatUserInfo?) {}

    /**
     * Co-host request timeout callback. Triggered when a co-host request times out.
     *
     * @param inviter Information about the user who initiated the co-host request.
     */
    open fun onCoHostRequestTimeout(inviter: SeatUserInfo) {}

    /**
     * Co-host request accepted callback. Triggered after the invited broadcaster accepts your co-host request.
     *
     * @param invitee Information about the user who accepted the co-host request.
     */
    open fun onCoHostRequestAccepted(invitee: SeatUserInfo) {}

    /**
     * Co-host request rejected callback. Triggered after the invited broadcaster rejects your co-host request.
     *
     * @param invitee Information about the user who rejected the co-host request.
     */
    open fun onCoHostRequestRejected(invitee: SeatUserInfo) {}

    /**
     * Broadcaster joined co-host connection callback. Triggered when a broadcaster joins the co-host connection.
     *
     * @param userInfo Information about the broadcaster who joined the co-host connection.
     */
    open fun onCoHostUserJoined(userInfo: SeatUserInfo) {}

    /**
     * Broadcaster left co-host connection callback. Triggered when a broadcaster leaves the co-host connection.
     *
     * @param userInfo Information about the broadcaster who left the co-host connection.
     */
    open fun onCoHostUserLeft(userInfo: SeatUserInfo) {}
}
