/*
 * Tells a BattleListener that a battle started, passing the store's battle info together with the
 * seat user and seat list given at construction.
 */
package app.live

import app.live2.LiveBattleStore
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.BattleListener
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo

class BattleStartedNotifier(private val battleState: LiveBattleStore,
                            private val seatInfo: SeatUserInfo, private val seats: ArrayList<SeatUserInfo>) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // The battle info is read from the flow each time the notifier runs, so a listener sees
        // the latest value, not the one at construction.
        listener.onBattleStarted(
            battleState.battleInfoFlow.value as BattleInfo,
            seatInfo,
            seats
        )
    }
}
