/*
 * Delegates to the provider's watchBattleUsers with the BattleStore, suspending until that call
 * returns.
 */
package task

import app.live2.CoreStateProvider
import io.trtc.tuikit.atomicxcore.api.BattleStore

internal suspend fun observeBattleUsers(liveRoomService: CoreStateProvider, battleStore: BattleStore) {
    return liveRoomService.watchBattleUsers(battleStore)
}
