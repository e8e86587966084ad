/*
 * Mirrors each emitted battle into the battleId LiveData; a null battle clears it to null.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集并跟踪 PK 会话的 battleId
 */
internal class BattleIdCollector(
    private val battleHolder: CoreStateProvider
) : FlowCollector<BattleInfo?> {
    /**
     * LiveData.setValue requires the main thread, so collection must happen there.
     */
    override suspend fun emit(value: BattleInfo?) {
        (battleHolder.coreState.battleState.battleId as MutableLiveData<String>).value = value?.battleId
    }
}
