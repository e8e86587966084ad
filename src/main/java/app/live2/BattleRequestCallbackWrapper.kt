/*
 * Adapts a battle request result to the older LiveCoreViewDefine callback. Integer error codes are
 * mapped back to the engine's Error enum, and the per-user result map is reduced to a list of ids.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine

internal class BattleRequestCallbackWrapper(private val callback: LiveCoreViewDefine.BattleRequestCallback?) : BattleRequestCallback {
    override fun onError(code: Int, desc: String) {
        callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
    }

    override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) {
        val ret = ArrayList<String>()
        for ((key, value) in resultMap) {
            // Only entries whose code is exactly 0 are kept, so {a=0, b=1} passes [a] on; the list
            // follows the map's iteration order.
            if (value == 0) {
                ret.add(key)
            }
        }
        callback?.onSuccess(battleInfo.battleId, ret)
    }
}
