/*
 * Bridges the AtomicXCore stores into the LiveData fields of one CoreState. Construction starts a
 * StoreBinder coroutine, and initStoreAsync starts watchers for one live. Each watch method
 * collects one store flow into a collector that is given this provider. liveId and coreState are
 * shared state that those collectors read, so liveId must be set before the watchers run. All
 * coroutines use the Main dispatcher, where LiveData values may be set.
 */
package app.live2

import androidx.lifecycle.MutableLiveData
import app.live.StoreBinder
import app.live.StoreWarmupTask
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.BattleStore
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 业务组件状态提供者
 * 负责将 AtomicXCore 的 StateFlow 转换为 LiveData
 * <p>
 * Responsibilities:
 * - Monitor AtomicXCore Store state flows
 * - Convert state changes to CoreState observable properties
 * - Provide LiveData for UI consumption
 */
class CoreStateProvider {
    /**
     * Job of the StoreBinder coroutine started in init, so it is assigned before any caller can
     * read it; it is not tied to any live.
     */
    lateinit var scope: Job

    val coreState: LiveCoreViewDefine.CoreState = LiveCoreViewDefine.CoreState()

    /**
     * Live whose data the collectors accept; ConnectedUsersCollector drops seats whose liveId
     * differs from it.
     */
    var liveId: String = ""

    init {
        scope = CoroutineScope(Dispatchers.Main).launch {
            StoreBinder(this, this@CoreStateProvider).bind()
        }
    }

    /**
     * Job of the watchers started by initStoreAsync for the live entered; cancelled on leaving it.
     */
    var subscribeAfterEnterRoomState: Job = Job()

    /**
     * Feeds coreState from the stores of liveId: StoreWarmupTask launches one watcher per store
     * flow under a fresh job, replacing those of a previous live.
     */
    fun initStoreAsync(liveId: String) {
        // Set before launching, so watchers started below already filter against the new live.
        this.liveId = liveId
        // Stops the previous live's watchers so they cannot overwrite coreState with stale data;
        // cancelling the initial empty Job has no effect.
        subscribeAfterEnterRoomState.cancel()
        subscribeAfterEnterRoomState = CoroutineScope(Dispatchers.Main).launch {
            StoreWarmupTask(this, liveId, this@CoreStateProvider).warmUp()
        }
    }

    suspend fun watchCameraStatus(store: DeviceStore) {
        // collect suspends until the flow ends or the calling coroutine is cancelled, so each
        // watch method must run in its own coroutine.
        store.deviceState.cameraStatus.collect(DeviceStatusCollector(this))
    }

    suspend fun watchLiveCameraStatus(store: DeviceStore) {
        // Reads the same camera flow as watchCameraStatus but hands it to a different collector.
        store.deviceState.cameraStatus.collect(CameraStatusCollector(this))
    }

    suspend fun watchMicrophoneStatus(store: DeviceStore) {
        store.deviceState.microphoneStatus.collect(MicrophoneStateCollector(this))
    }

    suspend fun watchFrontCamera(store: DeviceStore) {
        store.deviceState.isFrontCamera.collect(FrontCameraCollector(this))
    }

    suspend fun watchCurrentLive(store: LiveListStore) {
        store.liveState.currentLive.collect(LiveInfoCollector(this))
    }

    suspend fun watchConnected(store: CoGuestStore) {
        // Feeds ConnectedUsersCollector, which filters by liveId, so initStoreAsync must have set
        // it first.
        store.coGuestState.connected.collect(ConnectedUsersCollector(this))
    }

    suspend fun watchApplicants(store: CoGuestStore) {
        store.coGuestState.applicants.collect(ApplicantListCollector(this))
    }

    suspend fun watchInvitees(store: CoGuestStore) {
        store.coGuestState.invitees.collect(InviteeListCollector(this))
    }

    suspend fun watchSeatList(store: LiveSeatStore) {
        store.liveSeatState.seatList.collect(SeatListCollector(this))
    }


    suspend fun watchHostApplicants(store: CoHostStore) {
        store.coHostState.applicants.collect(ConnectionRequestCollector(this))
    }

    suspend fun watchHostConnected(store: CoHostStore) {
        store.coHostState.connected.collect(ConnectionUserCollector(this))
    }

    suspend fun watchInvitee(store: CoHostStore) {
        store.coHostState.invitee.collect(InviteeCollector(this))
    }

    suspend fun watchBattleInfo(store: BattleStore) {
        store.battleState.currentBattleInfo.collect(BattleIdCollector(this))
    }

    suspend fun watchBattleUsers(store: BattleStore) {
        store.battleState.battleUsers.collect(BattleUserCollector(this))
    }

    /**
     * 将直播信息写入房间状态
     */
    fun applyLiveInfo(liveInfo: LiveInfo) {
        (coreState.roomState.roomId as MutableLiveData<String>).value = liveInfo.liveId
        // The owner fields go into a new UserInfo, so each call replaces ownerInfo with a fresh
        // object.
        val liveOwner = liveInfo.liveOwner
        (coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).value =
            TUIRoomDefine.UserInfo().apply {
                userId = liveOwner.userId
                userName = liveOwner.userName
                avatarUrl = liveOwner.avatarURL
            }
        (coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).value = liveInfo.maxSeatCount
    }
}
