package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import kotlinx.coroutines.CoroutineScope

class GuestStoreSyncer(
    private val coordinator: RoomStateSync,
    private val guestStore: CoGuestStore
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs watchInvitees on the caller's coroutine; scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchInvitees(guestStore)
    }
}
