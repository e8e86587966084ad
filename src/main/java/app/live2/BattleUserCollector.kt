/*
 * Mirrors each emitted list of seat users into the core state's battling-user LiveData as
 * BattleUser objects, copying room, id, name and avatar and always setting score to 0. The target
 * must really be a MutableLiveData or the cast throws, and assigning value must happen on the main
 * thread.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.FlowCollector

class BattleUserCollector(private val store: CoreStateProvider) : FlowCollector<List<SeatUserInfo>> {
    override suspend fun emit(value: List<SeatUserInfo>) {
        (store.coreState.battleState.battlingUserList as MutableLiveData<List<TUILiveBattleManager.BattleUser>>).value = value.map { userInfo ->
            TUILiveBattleManager.BattleUser().apply {
                roomId = userInfo.liveId
                userId = userInfo.userId
                userName = userInfo.name
                avatarUrl = userInfo.avatarURL
                score = 0
            }
        }
    }
}
