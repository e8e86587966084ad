package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import kotlinx.coroutines.CoroutineScope

class GuestStoreLoader(
    private val coordinator: RoomStateSync,
    private val guestStore: CoGuestStore
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs watchApplicants on the caller's coroutine; scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchApplicants(guestStore)
    }
}
