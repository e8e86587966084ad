/*
 * Converts an engine battle record into the listener-facing BattleInfo and reports it to a
 * listener as an ended battle.
 */
package app.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleConfig
import io.trtc.tuikit.atomicxcore.api.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.BattleListener

class BattleEndedNotifier(
    private val info: TUILiveBattleManager.BattleInfo,
) : (BattleListener) -> Unit {
    override fun invoke(listener: BattleListener) {
        // The reason passed is TIME_OVER on every call, whatever the engine record's own start and
        // end times say.
        listener.onBattleEnded(
            BattleInfo(
                battleId = info.battleId,
                config = BattleConfig(
                    duration = info.config.duration,
                    needResponse = info.config.needResponse,
                    extensionInfo = info.config.extensionInfo,
                ),
                startTime = info.startTime,
                endTime = info.endTime,
            ),
            BattleEndedReason.TIME_OVER
        )
    }
}
