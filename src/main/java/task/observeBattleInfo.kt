/*
 * Delegates to the provider's watchBattleInfo with the BattleStore, suspending until that call
 * returns.
 */
package task

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.BattleStore

internal suspend fun observeBattleInfo(liveRoomService: CoreStateProvider, battleStore: BattleStore) {
    return liveRoomService.watchBattleInfo(battleStore)
}
