/*
 * Implements the older live-streaming call surface on top of the newer store API. Each call looks
 * up a store with resolveStore and forwards the call, usually wrapping the caller's engine-style
 * callback in an adapter. Global stores such as DeviceStore and LiveListStore are shared
 * singletons, while seat, co-guest, co-host and battle stores are cached per liveId in AppScopes.
 * Leaving or stopping a live unsubscribes callbackHandler and cancels the coreStateProvider
 * subscription before clearing remote video views and telling the store. The co-guest auto-open
 * flags tie requestIntraRoomConnection to terminateIntraRoomConnection, which closes only the
 * devices those requests marked as opened.
 */
package io.trtc.tuikit.atomicxcore.api.deprecated

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.BarrageStore
import io.trtc.tuikit.atomicxcore.api.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.BattleConfig
import io.trtc.tuikit.atomicxcore.api.BattleStore
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.GiftStore
import io.trtc.tuikit.atomicxcore.api.LikeStore
import io.trtc.tuikit.atomicxcore.api.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.MirrorType
import app.live2.ActionCallbackAdapter6
import app.live2.ActionCallbackAdapter7
import app.live2.ActionCallbackHandler
import app.live2.ActionCompletionAdapter
import app.live2.BarrageStoreImpl
import app.live2.BattleRequestCallbackWrapper
import app.live2.CameraCompletionHandler
import app.live2.CoGuestStoreImpl
import app.live2.CoHostStoreImpl
import app.live2.CompletionHandlerAdapter
import app.live2.CompletionHandlerAdapterAlt
import app.live2.ConnectionRequestCompletion
import app.live2.CoreStateProvider
import app.live2.GiftStoreImpl
import app.live2.LikeStoreImpl
import app.live2.LiveAudienceStoreImpl
import app.live2.LiveBattleStore
import app.live2.AppScopes
import app.live2.AudioEffectStoreImpl
import app.live2.BeautyStoreImpl
import app.live2.DeviceStoreImpl
import app.live2.LiveListStoreImpl
import app.live2.StopLiveCompletionAdapter
import app.live2.LiveCoreViewDeprecatedObserver
import app.live2.LiveCoreViewUtils
import app.live2.LiveRoomInfoCallback
import app.live2.createLive
import app.live2.joinLive
import app.live2.LiveSeatStoreImpl
import app.live2.LiveStopCallbackAdapter
import app.live2.MuteCompletionHandler
import app.live2.RoomActionCompletion
import app.live2.RoomInfoCallbackAdapter
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

abstract class LiveCoreViewDeprecated : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // With no primary constructor, property initializers run before this body, so
        // callbackHandler already exists here; it keeps only a weak reference so it does not hold
        // the view alive.
        callbackHandler.weakRef = WeakReference(this)
    }

    // =========================================================================================
    // Lifecycle & Connection Management
    // =========================================================================================

    @Deprecated(message = "")
    fun joinLiveStream(roomId: String, callback: TUIRoomDefine.GetRoomInfoCallback?) {
        // The room-style callback is adapted because joinLive takes the live-list callback type
        // used by the other overload.
        joinLive(roomId, RoomInfoCallbackAdapter(callback))
    }

    @Deprecated(message = "")
    fun startLiveStream(liveInfo: TUILiveListManager.LiveInfo, callback: TUILiveListManager.LiveInfoCallback?) {
        createLive(liveInfo, callback)
    }

    @Deprecated(message = "")
    fun joinLiveStream(roomId: String, callback: TUILiveListManager.LiveInfoCallback?) {
        joinLive(roomId, callback)
    }

    @Deprecated(message = "")
    fun startLiveStream(roomInfo: TUIRoomDefine.RoomInfo, callback: TUIRoomDefine.GetRoomInfoCallback?) {
        // Builds a LiveInfo from the room fields that both types share; categoryList is set to an
        // empty list because RoomInfo has no category data.
        val liveInfo = TUILiveListManager.LiveInfo().apply {
            this.roomId = roomInfo.roomId
            this.ownerId = roomInfo.ownerId
            this.ownerName = roomInfo.ownerName
            this.ownerAvatarUrl = roomInfo.ownerAvatarUrl
            this.name = roomInfo.name
            this.isMessageDisableForAllUser = roomInfo.isMessageDisableForAllUser
            this.isSeatEnabled = roomInfo.isSeatEnabled
            this.keepOwnerOnSeat = roomInfo.keepOwnerOnSeat
            this.maxSeatCount = roomInfo.maxSeatCount
            this.seatMode = roomInfo.seatMode
            this.createTime = roomInfo.createTime
            this.categoryList = emptyList()
        }
        // LiveRoomInfoCallback turns the live-list result back into the room-style callback the
        // caller passed.
        createLive(liveInfo, LiveRoomInfoCallback(callback))
    }

    @Deprecated(message = "")
    fun leaveLiveStream(callback: TUIRoomDefine.ActionCallback?) {
        // Observers are detached and the post-enter subscription is cancelled before the store
        // leaves, so late events from this live are not delivered to the view.
        callbackHandler.unsubscribe(liveId)
        coreStateProvider.subscribeAfterEnterRoomState.cancel()
        val store = resolveStore<LiveListStore>(liveId)
        // The cast requires the concrete subclass to be LiveCoreView; any other subclass makes
        // this call throw ClassCastException.
        val view = this as LiveCoreView
        LiveCoreViewUtils.clearRemoteVideoViews(view)
        // Unlike the two stopLiveStream overloads, leaving also empties the battle widget layer.
        view.layoutBattleWidgetsLayerLayer.removeAllViews()
        store.leaveLive(ActionCallbackHandler(callback))
    }

    @Deprecated(message = "")
    fun stopLiveStream(callback: TUILiveListManager.StopLiveCallback?) {
        callbackHandler.unsubscribe(liveId)
        coreStateProvider.subscribeAfterEnterRoomState.cancel()
        val store = resolveStore<LiveListStore>(liveId)
        LiveCoreViewUtils.clearRemoteVideoViews(this as LiveCoreView)
        // Runs the same teardown order as leaveLiveStream but ends the live instead of leaving it,
        // reporting through the live-list stop callback.
        store.endLive(StopLiveCompletionAdapter(callback))
    }

    @Deprecated(message = "")
    fun stopLiveStream(callback: TUIRoomDefine.ActionCallback?) {
        callbackHandler.unsubscribe(liveId)
        coreStateProvider.subscribeAfterEnterRoomState.cancel()
        val store = resolveStore<LiveListStore>(liveId)
        LiveCoreViewUtils.clearRemoteVideoViews(this as LiveCoreView)
        // This overload differs from the one above only in the adapter, which reports the end
        // through a plain action callback.
        store.endLive(LiveStopCallbackAdapter(callback))
    }

    // =========================================================================================
    // Co-Guest (Audience Link Mic)
    // =========================================================================================

    @Deprecated(message = "")
    fun setLayoutMode(layoutModel: LiveCoreViewDefine.LayoutMode, enable: Boolean, layoutJson: String) {

    }

    @Deprecated(message = "")
    fun requestIntraRoomConnection(userId: String, timeout: Int, openCamera: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        // The microphone flag is always set and the camera flag follows openCamera, so
        // terminateIntraRoomConnection later closes only what this request opened; with openCamera
        // false it closes just the microphone.
        coGuestAutoOpenMicrophone = true
        coGuestAutoOpenCamera = openCamera
        val store = resolveStore<CoGuestStore>(liveId)
        // Passes -1 where the other overload passes the caller's seat index, and sends openCamera
        // as the text "true" or "false".
        store.applyForSeat(-1, timeout, openCamera.toString(), ActionCallbackAdapter6(callback))
        callback?.onSuccess()

    }

    @Deprecated(message = "")
    fun requestIntraRoomConnection(userId: String, seatIndex: Int, timeout: Int, openCamera: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        coGuestAutoOpenMicrophone = true
        coGuestAutoOpenCamera = openCamera
        val store = resolveStore<CoGuestStore>(liveId)
        // Same flow as the overload above, except the caller picks the seat index.
        store.applyForSeat(seatIndex, timeout, openCamera.toString(), ActionCallbackAdapter7(callback))
        callback?.onSuccess()
    }

    @Deprecated(message = "This operation requires opening the camera and microphone. You need to have camera and microphone permissions before calling")
    fun respondIntraRoomConnection(userId: String, agree: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        val store = resolveStore<CoGuestStore>(liveId)
        if (agree) {
            // The co-guest store decides the application by userId; accept and reject report
            // through the same adapter type.
            store.acceptApplication(userId, ActionCallbackHandler(callback))
        } else {
            store.rejectApplication(userId, ActionCallbackHandler(callback))
        }
    }

    @Deprecated(message = "")
    fun cancelIntraRoomConnection(userId: String, callback: TUIRoomDefine.ActionCallback?) {
        // userId is not passed on; the store cancels this user's own pending application.
        resolveStore<CoGuestStore>(liveId).cancelApplication(ActionCompletionAdapter(callback))
    }

    @Deprecated(message = "")
    fun disconnectUser(userId: String, callback: TUIRoomDefine.ActionCallback?) {
        resolveStore<LiveSeatStore>(liveId).kickUserOutOfSeat(userId, ActionCallbackHandler(callback))
    }

    @Deprecated(message = "")
    fun terminateIntraRoomConnection() {
        // Each flag is reset after its device is closed, so a second call without a new request
        // closes nothing.
        if (coGuestAutoOpenCamera) {
            stopCamera()
            coGuestAutoOpenCamera = false
        }
        if (coGuestAutoOpenMicrophone) {
            stopMicrophone()
            coGuestAutoOpenMicrophone = false
        }
        // The disconnect result is not reported because no callback is passed.
        resolveStore<CoGuestStore>(liveId).disconnect(null)
    }

    // =========================================================================================
    // Co-Host (Cross Room)
    // =========================================================================================

    @Deprecated(message = "")
    fun requestCrossRoomConnection(roomId: String, timeout: Int, callback: TUILiveConnectionManager.ConnectionRequestCallback?) {
        // A cross-room request is refused while any co-guest applicant or invitee exists or more
        // than one user is connected; with empty lists and one connected user it proceeds, but
        // with two connected users it fails with ALREADY_IN_SEAT.
        val coGuestStore = resolveStore<CoGuestStore>(liveId)
        if (coGuestStore.coGuestState.applicants.value.isNotEmpty() ||
            coGuestStore.coGuestState.invitees.value.isNotEmpty() ||
            coGuestStore.coGuestState.connected.value.size > 1) {
            callback?.onError(
                TUICommonDefine.Error.ALREADY_IN_SEAT,
                "Cross-room connections are not allowed when there are viewers connected in the room"
            )
        } else {
            val coHostStore = resolveStore<CoHostStore>(liveId)
            // Uses the dynamic grid template only when its value equals coHostTemplateId; any
            // other configured id falls back to the 1v6 template.
            var templateId = CoHostLayoutTemplate.HOST_DYNAMIC_GRID
            if (templateId.value != coHostTemplateId) {
                templateId = CoHostLayoutTemplate.HOST_DYNAMIC_1V6
            }
            // The extension argument is empty, and ConnectionRequestCompletion receives roomId so
            // the result can be reported against the requested room.
            coHostStore.requestHostConnection(roomId, templateId, timeout, "", ConnectionRequestCompletion(roomId, callback))
        }
    }

    @Deprecated(message = "")
    fun terminateCrossRoomConnection() {
        val coHostStore = resolveStore<CoHostStore>(liveId)
        // Passes no callback, so the exit result is not reported.
        coHostStore.exitHostConnection(null)
    }

    @Deprecated(message = "")
    fun respondToCrossRoomConnection(roomId: String, agree: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        val coHostStore = resolveStore<CoHostStore>(liveId)
        if (agree) {
            // Accept and reject use different completion adapters around the same caller callback.
            coHostStore.acceptHostConnection(roomId, CompletionHandlerAdapterAlt(callback))
        } else {
            coHostStore.rejectHostConnection(roomId, RoomActionCompletion(callback))
        }

    }

    @Deprecated(message = "")
    @Throws(Exception::class)
    fun cancelCrossRoomConnection(roomId: String, callback: TUIRoomDefine.ActionCallback?) {
        val coHostStore = resolveStore<CoHostStore>(liveId)
        // The Throws annotation lets Java callers handle the Exception that resolveStore raises
        // for unsupported store types.
        coHostStore.cancelHostConnection(roomId, ActionCallbackHandler(callback))
    }

    // =========================================================================================
    // Battle
    // =========================================================================================

    @Deprecated(message = "")
    fun requestBattle(config: TUILiveBattleManager.BattleConfig, userIdList: List<String>, timeout: Int, callback: LiveCoreViewDefine.BattleRequestCallback?) {
        // Copies duration, needResponse and extensionInfo from the engine battle config into the
        // store's BattleConfig before sending the request.
        resolveStore<BattleStore>(liveId).requestBattle(BattleConfig(config.duration, config.needResponse, config.extensionInfo), userIdList, timeout, BattleRequestCallbackWrapper(callback))
    }

    @Deprecated(message = "")
    fun terminateBattle(battleId: String, callback: TUIRoomDefine.ActionCallback?) {
        val battleStore = resolveStore<BattleStore>(liveId)
        // Ends the battle identified by battleId through the battle store cached for this liveId.
        battleStore.exitBattle(battleId, ActionCallbackHandler(callback))
    }

    @Deprecated(message = "")
    fun respondToBattle(battleId: String, agree: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        val battleStore = resolveStore<BattleStore>(liveId)
        if (agree) {
            battleStore.acceptBattle(battleId, ActionCallbackHandler(callback))
        } else {
            battleStore.rejectBattle(battleId, ActionCallbackHandler(callback))
        }
    }

    @Deprecated(message = "")
    fun cancelBattle(battleId: String, userIdList: List<String>, callback: TUIRoomDefine.ActionCallback?) {
        // Cancels the request for the listed users only; the result goes through
        // CompletionHandlerAdapter.
        resolveStore<BattleStore>(liveId).cancelBattleRequest(battleId, userIdList, CompletionHandlerAdapter(callback))
    }

    /**
     * Register battle observer
     */
    @Deprecated(message = "")
    fun registerBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        // Observers are held weakly, so one that is no longer referenced elsewhere can be
        // collected without being unregistered; adding the same observer twice stores two entries.
        callbackHandler.battleObservers.add(WeakReference(observer))
    }

    /**
     * Unregister battle observer
     */
    @Deprecated(message = "")
    fun unregisterBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        // Removes every entry whose referent equals the observer, so both entries from a duplicate
        // registration go at once.
        callbackHandler.battleObservers.removeAll { it.get() == observer }
    }

    /**
     * Register connection observer
     */
    @Deprecated(message = "")
    fun registerConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        // Held weakly, like the battle observers above.
        callbackHandler.connectionObservers.add(WeakReference(observer))
    }

    /**
     * Unregister connection observer
     */
    @Deprecated(message = "")
    fun unregisterConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        callbackHandler.connectionObservers.removeAll { it.get() == observer }
    }

    companion object {
        /**
         * Shared by every instance through the companion object; requestCrossRoomConnection
         * compares it with the grid template's value.
         */
        var coHostTemplateId = 600

        /**
         * Call an experimental API
         */
        @JvmStatic
        @Deprecated(message = "")
        fun callExperimentalAPI(jsonStr: String) {
            try {
                // Expects an object with an "api" string and a "params" object, for example
                // {"api":"setCoHostTemplateId","params":{"templateId":601}}, which sets
                // coHostTemplateId to 601.
                val json = JSONObject(jsonStr)
                val api = json.getString("api")
                val params = json.getJSONObject("params")
                // Any other api name is ignored.
                when (api) {
                    "setCoHostTemplateId" -> coHostTemplateId = params.getInt("templateId")
                    else -> return
                }
            } catch (e: JSONException) {
                // A missing key, a non-object params or a non-integer templateId throws
                // JSONException, which is caught here, so nothing changes and nothing is reported.
                e.localizedMessage
            }
        }
    }

    @Deprecated(message = "")
    fun enableMirror(isMirror: Boolean) {
        // Maps the boolean to the two explicit mirror types.
        resolveStore<DeviceStore>(liveId).switchMirror(if (isMirror) MirrorType.ENABLE else MirrorType.DISABLE)
    }

    @Deprecated(message = "")
    fun startCamera(isFront: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        val store = resolveStore<DeviceStore>(liveId)
        // The flag is set before the asynchronous open completes; CameraCompletionHandler receives
        // this view together with the caller's callback.
        isCameraOpened = true
        store.openLocalCamera(isFront, CameraCompletionHandler(callback, this))
    }

    @Deprecated(message = "")
    fun stopCamera() {
        // Closes the camera without changing isCameraOpened.
        resolveStore<DeviceStore>(liveId).closeLocalCamera()
    }

    @Deprecated(message = "")
    fun startMicrophone(callback: TUIRoomDefine.ActionCallback?) {
        resolveStore<DeviceStore>(liveId).openLocalMicrophone(ActionCallbackHandler(callback))
    }

    @Deprecated(message = "")
    fun stopMicrophone() {
        resolveStore<DeviceStore>(liveId).closeLocalMicrophone()
    }

    @Deprecated(message = "")
    fun setLocalVideoMuteImage(bigPlaceholderImage: Bitmap?, smallPlaceholderImage: Bitmap?) {
        // Both bitmaps are kept even when the engine is not updated below.
        bigPlaceholderBitmap = bigPlaceholderImage
        smallPlaceholderBitmap = smallPlaceholderImage

        // The big placeholder is used only while neither co-host nor co-guest connections exist
        val isBigMode = (coreStateProvider.coreState.coHostState.connectedUserList.value?.size ?: 0) <= 1 &&
                (coreStateProvider.coreState.coGuestState.connectedUserList.value?.size ?: 0) <= 1

        // The engine image changes only when both bitmaps are given; for example, with two co-host
        // users connected the small bitmap is used, while with at most one user in each list the
        // big one is used.
        if (bigPlaceholderBitmap != null && smallPlaceholderBitmap != null) {
            TUIRoomEngine.sharedInstance().setLocalVideoMuteImage(if (isBigMode) bigPlaceholderBitmap else smallPlaceholderBitmap)
        }
    }

    @Deprecated(message = "")
    fun muteMicrophone() {
        // The store call is followed by writing the muted state directly; setting a
        // MutableLiveData value this way must happen on the main thread.
        resolveStore<LiveSeatStore>(liveId).muteMicrophone()
        (coreStateProvider.coreState.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).value = true
    }

    @Deprecated(message = "")
    fun unmuteMicrophone(callback: TUIRoomDefine.ActionCallback?) {
        // Unlike muteMicrophone, no state is written here; MuteCompletionHandler receives this
        // view along with the caller's callback.
        resolveStore<LiveSeatStore>(liveId).unmuteMicrophone(MuteCompletionHandler(callback, this))
    }

    /**
     * Camera switch settings
     *
     * @param isFront Front camera
     */
    @Deprecated(message = "")
    fun switchCamera(isFront: Boolean) {
        // Passes the front or back choice straight to the shared device store.
        resolveStore<DeviceStore>(liveId).switchCamera(isFront)
    }

    /**
     * Returns the shared store for global store types, otherwise the per-live store cached for [liveId].
     */
    private inline fun <reified T : Any> resolveStore(liveId: String): T {
        // Four store types resolve to process-wide singletons regardless of liveId; every other
        // type is looked up under liveId.
        val manager = AppScopes.instance
        return when (T::class.java.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreImpl.shared as T
            BaseBeautyStore::class.java.name -> BeautyStoreImpl.shared as T
            DeviceStore::class.java.name -> DeviceStoreImpl.shared as T
            LiveListStore::class.java.name -> LiveListStoreImpl.shared as T
            else -> {
                // Creates the per-live map on first use, so each liveId gets its own set of
                // stores.
                val map = manager.stores.getOrPut(liveId) { ConcurrentHashMap() }
                // The cache key is the type's class name within the live's map.
                val name = T::class.java.name
                // The first request for a type builds its implementation and later requests for
                // the same liveId return that same instance; an unsupported type throws before
                // anything is cached.
                map.getOrPut(name) {
                    when (T::class.java.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveId)
                        BattleStore::class.java.name -> LiveBattleStore(liveId)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveId)
                        CoHostStore::class.java.name -> CoHostStoreImpl(liveId)
                        GiftStore::class.java.name -> GiftStoreImpl(liveId)
                        LikeStore::class.java.name -> LikeStoreImpl(liveId)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveId)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveId)
                        else -> throw Exception("type is not supported")
                    }
                } as T
            }
        }
    }

    /**
     * Key for every per-live store lookup; the same stores are reused for as long as this value
     * stays unchanged.
     */
    internal var liveId: String = ""
    /**
     * Holds the registered observer lists and the weak link back to this view set in the
     * constructor.
     */
    internal var callbackHandler: LiveCoreViewDeprecatedObserver = LiveCoreViewDeprecatedObserver()
    /**
     * Its subscribeAfterEnterRoomState is cancelled whenever the live is left or stopped.
     */
    internal val coreStateProvider = CoreStateProvider()

    @Deprecated(message = "")
    val coreState: LiveCoreViewDefine.CoreState?
        get() = coreStateProvider.coreState
    /**
     * Set by startCamera; stopCamera does not clear it.
     */
    internal var isCameraOpened: Boolean = false
    /**
     * Set by requestIntraRoomConnection and cleared by terminateIntraRoomConnection after it
     * closes the microphone.
     */
    internal var coGuestAutoOpenMicrophone = false
    internal var coGuestAutoOpenCamera = false
    /**
     * Kept by setLocalVideoMuteImage, which picks one of the two bitmaps according to the
     * connection count.
     */
    internal var bigPlaceholderBitmap: Bitmap? = null
    internal var smallPlaceholderBitmap: Bitmap? = null

}
