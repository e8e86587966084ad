package task

import app.live2.RoomStateSync
import io.trtc.tuikit.atomicxcore.api.BattleStore

/**
 * Delegates entirely and suspends for as long as watchBattleInfo does.
 */
internal suspend fun observeBattleInfo(liveRoomService: RoomStateSync, battleStore: BattleStore) {
    return liveRoomService.watchBattleInfo(battleStore)
}
