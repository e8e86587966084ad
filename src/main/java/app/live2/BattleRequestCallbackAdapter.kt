/*
 * Converts the battle manager's request callback into the api BattleRequestCallback by copying the
 * engine battle info and config field by field into the api BattleInfo and BattleConfig. A null
 * callback turns both outcomes into no-ops.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.BattleConfig
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.BattleRequestCallback

internal class BattleRequestCallbackAdapter(private val callback: BattleRequestCallback?) : TUILiveBattleManager.BattleRequestCallback {

    override fun onError(error: TUICommonDefine.Error, message: String) {
        callback?.onError(error.value, message)
    }

    override fun onSuccess(battleInfo: TUILiveBattleManager.BattleInfo, map: MutableMap<String, TUILiveBattleManager.BattleCode>) {
        // Each key keeps its entry, but the BattleCode enum is replaced by its numeric value, so
        // callers get a plain map of codes.
        val resultMap = map.mapValues { it.value.value }

        callback?.onSuccess(
            BattleInfo(
                battleId = battleInfo.battleId,
                config = BattleConfig(
                    duration = battleInfo.config.duration,
                    needResponse = battleInfo.config.needResponse,
                    extensionInfo = battleInfo.config.extensionInfo
                ),
                startTime = battleInfo.startTime,
                endTime = battleInfo.endTime
            ),
            resultMap
        )
    }
}
