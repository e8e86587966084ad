/*
 * Suspend callable that passes the live seat store to the coordinator's watchSeatList when run,
 * ignoring the scope argument.
 */
package app.live

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import kotlinx.coroutines.CoroutineScope

class SeatStoreRefresher(
    private val coordinator: CoreStateProvider,
    private val seatStore: LiveSeatStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.watchSeatList(seatStore)
    }
}
