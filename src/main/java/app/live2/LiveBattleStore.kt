/*
 * Runs battles for a live room by forwarding request, cancel, accept, reject and exit calls to the
 * shared room engine's battle manager, wrapping each completion in an engine callback adapter.
 * Battle state lives in three mutable flows handed to BattleState, and BattleObserver receives
 * this store so engine events can reach them. The observer is attached in onLiveActivated and
 * detached in onLiveEnded, so battle events arrive only between those two calls, and ending the
 * live also drops every registered BattleListener.
 */
package app.live2

import app.util.WeakListenerRegistry
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.BattleConfig
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.BattleListener
import io.trtc.tuikit.atomicxcore.api.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.BattleState
import io.trtc.tuikit.atomicxcore.api.BattleStore
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.MutableStateFlow

class LiveBattleStore(liveId: String) : BattleStore(), LiveListener {

    /**
     * Public so battle events can be dispatched to registered listeners from outside this class.
     */
    val listeners = WeakListenerRegistry<BattleListener>()

    override fun addBattleListener(listener: BattleListener?) {
        listeners.register(listener)
    }

    override fun removeBattleListener(listener: BattleListener?) {
        listeners.unregister(listener)
    }

    private val battleManager: TUILiveBattleManager =
        TUIRoomEngine.sharedInstance().liveBattleManager
    /**
     * Built once per store, so the same instance is added in onLiveActivated and removed in
     * onLiveEnded.
     */
    private val battleObserver = BattleObserver(this)
    /**
     * Starts as an empty BattleInfo rather than null.
     */
    val battleInfoFlow = MutableStateFlow<BattleInfo?>(BattleInfo())
    val battleUsersFlow = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    /**
     * Handed to BattleState as battleScore, so this map is what readers see as the battle score.
     */
    val invitedUsersFlow = MutableStateFlow<Map<String, Int>>(emptyMap())

    private val _battleState = BattleState(
        currentBattleInfo = battleInfoFlow,
        battleUsers = battleUsersFlow,
        battleScore = invitedUsersFlow
    )

    override val battleState: BattleState = _battleState

    override fun onLiveActivated(liveId: String) {
        // Each call adds the observer again, and nothing here guards against a second activation.
        battleManager.addObserver(battleObserver)
    }

    override fun onLiveEnded(liveId: String) {
        // Listeners are cleared before the observer is removed, so anything that still arrives is
        // dispatched to no one.
        listeners.listeners.removeAll { true }
        battleManager.removeObserver(battleObserver)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
    }

    override fun requestBattle(
        config: BattleConfig,
        userIdList: List<String>,
        timeout: Int,
        callback: BattleRequestCallback?
    ) {
        // Only duration, needResponse and extensionInfo are copied into the engine's BattleConfig;
        // the timeout is passed separately.
        battleManager.requestBattle(
            config?.let {
                TUILiveBattleManager.BattleConfig().apply {
                    duration = it.duration
                    needResponse = it.needResponse
                    extensionInfo = it.extensionInfo
                }
            } ?: TUILiveBattleManager.BattleConfig(),
            userIdList,
            timeout,
            BattleRequestCallbackAdapter(callback)
        )
    }

    override fun cancelBattleRequest(
        battleId: String?,
        userIdList: List<String>,
        completion: CompletionHandler?
    ) {
        battleManager.cancelBattleRequest(
            battleId,
            userIdList,
            ActionCompletionCallback(completion)
        )
    }

    override fun acceptBattle(battleId: String?, completion: CompletionHandler?) {
        battleManager.acceptBattle(battleId, CompletionActionCallback(completion))
    }

    override fun rejectBattle(battleId: String?, completion: CompletionHandler?) {
        battleManager.rejectBattle(battleId, DeviceCompletionActionCallback(completion))
    }

    override fun exitBattle(battleId: String?, completion: CompletionHandler?) {
        battleManager.exitBattle(battleId, RoomActionCompletionAdapter(completion))
    }
}
