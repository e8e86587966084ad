package io.trtc.tuikit.atomicxcore.api

/**
 * Defaults describe an unlocked seat at index 0 with a default user and region.
 */
data class SeatInfo(
    /** The index of the seat. */
    var index: Int         = 0,
    /** Seat lock state. true=Locked, false=Unlocked. Default false. */
    var isLocked: Boolean  = false,
    /** The user object information on the current seat. */
    var userInfo: SeatUserInfo = SeatUserInfo(),
    /** Seat region. */
    var region: RegionInfo = RegionInfo(),
)
