package app.live2

import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.SeatInfo

/**
 * Top-level helper functions for seat lookups and seat layouts.
 */

/** Look up a seat by user ID. */
internal fun LiveSeatStore.findSeatByUserId(userId: String?): SeatInfo? {
    // Null or empty IDs never match any seat.
    if (userId.isNullOrEmpty()) return null
    return liveSeatState.seatList.value.firstOrNull { it.userInfo.userId == userId }
}

/**
 * Return whether the seat layout contains a seat whose region matches the layout's canvas
 * dimensions. Layouts with at most one seat always pass.
 */
internal fun SeatLayout.hasMatchingRegion(): Boolean {
    if (seatList.size <= 1) return true
    // For example, a 720x1280 canvas passes if any seat region is 720x1280.
    return seatList.any { it.region.w == canvas.w && it.region.h == canvas.h }
}
