package task

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.CoHostStore

/**
 * Delegates entirely and suspends for as long as watchHostApplicants does.
 */
internal suspend fun observeHostApplicants(liveRoomService: RoomStateSync, coHostStore: CoHostStore) {
    return liveRoomService.watchHostApplicants(coHostStore)
}
