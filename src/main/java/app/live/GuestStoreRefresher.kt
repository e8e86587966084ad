/*
 * Suspend callable that passes the co-guest store to the coordinator's watchConnected when run;
 * the scope argument is not used.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import kotlinx.coroutines.CoroutineScope

class GuestStoreRefresher(
    private val coordinator: CoreStateProvider,
    private val guestStore: CoGuestStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchConnected(guestStore)
    }
}
