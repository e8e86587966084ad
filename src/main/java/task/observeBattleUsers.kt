package task

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.BattleStore

/**
 * Delegates entirely and suspends for as long as watchBattleUsers does.
 */
internal suspend fun observeBattleUsers(liveRoomService: RoomStateSync, battleStore: BattleStore) {
    return liveRoomService.watchBattleUsers(battleStore)
}
