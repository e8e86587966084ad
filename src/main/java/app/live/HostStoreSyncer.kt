package app.live

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import kotlinx.coroutines.CoroutineScope

class HostStoreSyncer(
    private val coordinator: RoomStateSync,
    private val hostStore: CoHostStore
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs watchHostConnected on the caller's coroutine; scope is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchHostConnected(hostStore)
    }
}
