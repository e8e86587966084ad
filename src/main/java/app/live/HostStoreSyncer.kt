/*
 * Suspend callable that passes the co-host store to the coordinator's watchHostConnected when run,
 * ignoring the scope argument.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import kotlinx.coroutines.CoroutineScope

class HostStoreSyncer(
    private val coordinator: CoreStateProvider,
    private val hostStore: CoHostStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchHostConnected(hostStore)
    }
}
