package task

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.CoHostStore

/**
 * Delegates entirely and suspends for as long as watchInvitee does.
 */
internal suspend fun observeInvitee(liveRoomService: RoomStateSync, coHostStore: CoHostStore) {
    return liveRoomService.watchInvitee(coHostStore)
}
