package app.live2

import io.trtc.tuikit.atomicxcore.api.SeatInfo

/**
 * Seat lookups for LiveSeatStoreImpl.
 */
internal object LiveSeatUtils {
    /** The seat the user holds in the store's current seat list, or null when none. */
    fun findSeatByUserId(store: LiveSeatStoreImpl, userId: String?): SeatInfo? {
        if (userId.isNullOrEmpty()) return null
        return store.seatList.value.firstOrNull { it.userInfo.userId == userId }
    }
}
