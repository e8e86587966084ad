/*
 * Exposes the seat list, canvas and user-to-seat map of one live room as state flows, and turns
 * seat commands into calls on the shared room engine. Observers for room state and seat layout are
 * attached in onLiveActivated and removed in onLiveEnded, which also drops every registered
 * LiveSeatListener. Admin control of a remote camera or microphone is done by locking seat media:
 * each command finds the user's seat through LiveSeatUtils, then sets one lock and copies the
 * other from the user's current permission so it stays as it was. Results reach callers through
 * callback adapters.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveLayoutManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import app.util.CompletionCallbackAdapter
import app.util.Logger
import app.util.WeakListenerRegistry
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.DeviceControlPolicy
import io.trtc.tuikit.atomicxcore.api.LiveCanvas
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveSeatListener
import io.trtc.tuikit.atomicxcore.api.LiveSeatState
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.MoveSeatPolicy
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.MutableStateFlow

class LiveSeatStoreImpl(val liveId: String) : LiveSeatStore(), LiveListener {
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    val logger = Logger("LiveSeatStoreImpl")

    /**
     * These are the backing flows of liveSeatState; they are public and mutable, so any holder of
     * this store can change what readers of liveSeatState see.
     */
    val seatList = MutableStateFlow<List<SeatInfo>>(emptyList())
    val canvasState = MutableStateFlow(LiveCanvas())
    val seatUserMap = MutableStateFlow<Map<String, Int>>(emptyMap())
    override val liveSeatState: LiveSeatState = LiveSeatState(seatList, canvasState, seatUserMap)
    /**
     * The cast is unchecked, so construction throws if the engine returns null or another type for
     * LIVE_LAYOUT_MANAGER.
     */
    private val liveLayoutManager: TUILiveLayoutManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LAYOUT_MANAGER) as TUILiveLayoutManager

    private val eventListeners = WeakListenerRegistry<LiveSeatListener>()
    private val roomObserver = RoomStateObserver(this)
    private val layoutObserver = SeatLayoutObserver(this)

    override fun addLiveSeatEventListener(listener: LiveSeatListener?) {
        eventListeners.register(listener)
    }

    override fun removeLiveSeatEventListener(listener: LiveSeatListener?) {
        eventListeners.unregister(listener)
    }

    override fun onLiveActivated(liveId: String) {
        roomEngine.addObserver(roomObserver)
        liveLayoutManager.addObserver(layoutObserver)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
    }

    override fun onLiveEnded(liveId: String) {
        // Clears the registry's list directly instead of unregistering each listener, so listeners
        // added before the live ended must register again for a later live.
        eventListeners.listeners.removeAll { true }
        roomEngine.removeObserver(roomObserver)
        liveLayoutManager.removeObserver(layoutObserver)
    }

    override fun closeRemoteCamera(userId: String?, callback: CompletionHandler?) {
        // Looks the user up among the seats; a null or unseated user gets FAILED with "user not
        // find", and no engine call is made.
        val seatInfo = LiveSeatUtils.findSeatByUserId(this, userId)
        if (seatInfo == null) {
            logger.log(2, "closeRemoteCamera failed, user not find:$userId")
            callback?.onFailure(
                TUICommonDefine.Error.FAILED.value,
                "user not find"
            )
            return
        }

        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockVideo = true
        // Audio stays locked only if the user may not open the microphone, so closing the camera
        // keeps the audio state; for example, allowOpenMicrophone false gives lockVideo true and
        // lockAudio true.
        seatLockParams.lockAudio = !seatInfo.userInfo.allowOpenMicrophone
        roomEngine.lockSeatByAdmin(
            seatInfo.index, seatLockParams, CompletionCallbackAdapter(callback)
        )
    }

    override fun closeRemoteMicrophone(userId: String?, callback: CompletionHandler?) {
        val seatInfo = LiveSeatUtils.findSeatByUserId(this, userId)
        if (seatInfo == null) {
            logger.log(2, "closeRemoteMicrophone failed, user not find:$userId")
            callback?.onFailure(
                TUICommonDefine.Error.FAILED.value,
                "user not find"
            )
            return
        }

        val seatLockParams = TUIRoomDefine.SeatLockParams()
        seatLockParams.lockAudio = true
        // Mirror of closeRemoteCamera: audio is locked, and video keeps the lock state implied by
        // allowOpenCamera.
        seatLockParams.lockVideo = !seatInfo.userInfo.allowOpenCamera
        roomEngine.lockSeatByAdmin(
            seatInfo.index, seatLockParams, CompletionCallbackAdapter(callback)
        )
    }

    override fun kickUserOutOfSeat(userId: String?, callback: CompletionHandler?) {
        roomEngine.kickUserOffSeatByAdmin(
            -1,
            userId,
            CompletionCallbackAdapter(callback)
        )
    }

    override fun leaveSeat(callback: CompletionHandler?) {
        roomEngine.leaveSeat(CompletionCallbackAdapter(callback))
    }

    override fun lockSeat(index: Int, callback: CompletionHandler?) {
        val params = TUIRoomDefine.SeatLockParams()
        params.lockSeat = true
        roomEngine.lockSeatByAdmin(
            index, params, CompletionCallbackAdapter(callback)
        )
    }

    override fun moveUserToSeat(
        userId: String?,
        index: Int,
        policy: MoveSeatPolicy?,
        callback: CompletionHandler?
    ) {
        // Moving oneself uses moveToSeat and ignores policy; moving anyone else goes through the
        // admin call with a policy.
        if (userId == TUIRoomEngine.getSelfInfo().userId) {
            roomEngine.moveToSeat(index, CompletionCallbackAdapter(callback))
        } else {
            // A null policy falls back to ABORT_WHEN_OCCUPIED; the when covers all three policies,
            // so adding an enum value breaks compilation here.
            val moveSeatPolicy = when (policy ?: MoveSeatPolicy.ABORT_WHEN_OCCUPIED) {
                MoveSeatPolicy.ABORT_WHEN_OCCUPIED -> TUIRoomDefine.MoveSeatPolicy.ABORT_WHEN_OCCUPIED
                MoveSeatPolicy.FORCE_REPLACE -> TUIRoomDefine.MoveSeatPolicy.FORCE_REPLACE
                MoveSeatPolicy.SWAP_POSITION -> TUIRoomDefine.MoveSeatPolicy.SWAP_POSITION
            }
            roomEngine.moveUserToSeatByAdmin(
                userId,
                index,
                moveSeatPolicy,
                CompletionCallbackAdapter(callback)
            )
        }
    }

    override fun muteMicrophone() {
        // Unlike unmuteMicrophone, this takes no callback, so callers get no result.
        roomEngine.muteLocalAudio()
    }

    override fun openRemoteCamera(
        userId: String?,
        policy: DeviceControlPolicy,
        callback: CompletionHandler?
    ) {
        // Only UNLOCK_ONLY is handled; any other policy returns with no engine call and no
        // callback.
        if (policy == DeviceControlPolicy.UNLOCK_ONLY) {
            val seatInfo = LiveSeatUtils.findSeatByUserId(this, userId)
            if (seatInfo == null) {
                logger.log(2, "openRemoteCamera failed, user not find:$userId")
                callback?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "user not find"
                )
                return
            }

            val seatLockParams = TUIRoomDefine.SeatLockParams()
            seatLockParams.lockVideo = false
            // Unlocks video, while audio stays locked only if allowOpenMicrophone is false.
            seatLockParams.lockAudio = !seatInfo.userInfo.allowOpenMicrophone
            roomEngine.lockSeatByAdmin(
                seatInfo.index, seatLockParams, CompletionCallbackAdapter(callback)
            )
        }
    }

    override fun openRemoteMicrophone(
        userId: String?,
        policy: DeviceControlPolicy,
        callback: CompletionHandler?
    ) {
        // Same shape as openRemoteCamera: other policies do nothing, and the callback is not
        // called.
        if (policy == DeviceControlPolicy.UNLOCK_ONLY) {
            val seatInfo = LiveSeatUtils.findSeatByUserId(this, userId)
            if (seatInfo == null) {
                logger.log(2, "openRemoteMicrophone failed, user not find:$userId")
                callback?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "user not find"
                )
                return
            }

            val seatLockParams = TUIRoomDefine.SeatLockParams()
            seatLockParams.lockAudio = false
            seatLockParams.lockVideo = !seatInfo.userInfo.allowOpenCamera
            roomEngine.lockSeatByAdmin(
                seatInfo.index, seatLockParams, CompletionCallbackAdapter(callback)
            )
        }
    }

    override fun takeSeat(index: Int, callback: CompletionHandler?) {
        // This is the only method here that wraps the callback in RequestCallbackAdapter instead
        // of CompletionCallbackAdapter.
        roomEngine.takeSeat(index, 60, RequestCallbackAdapter(callback))
    }

    override fun unlockSeat(index: Int, callback: CompletionHandler?) {
        val params = TUIRoomDefine.SeatLockParams()
        // Sets only lockSeat; lockVideo and lockAudio keep the SeatLockParams defaults.
        params.lockSeat = false
        roomEngine.lockSeatByAdmin(
            index, params, CompletionCallbackAdapter(callback)
        )
    }

    override fun unmuteMicrophone(callback: CompletionHandler?) {
        roomEngine.unmuteLocalAudio(CompletionCallbackAdapter(callback))
    }
}
