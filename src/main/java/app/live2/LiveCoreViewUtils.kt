/*
 * Drives the layered content of a LiveCoreView. initLayers builds and stacks the layers once.
 * subscribeDataAfterEnterRoom adds an engine observer, a battle listener and a main-thread
 * seat-list job, and unsubscribeDataAfterEnterRoom removes all three and drops every user view.
 * All state lives on the LiveCoreView: three view maps keyed by user id, the last seat layout, the
 * observer, the listener, the job and the battle flag. Subscribe and unsubscribe calls therefore
 * have to pair.
 */
package app.live2

import android.view.ViewGroup
import app.live.LiveCoreViewCoroutineStarter
import app.room.view.BackgroundSeatView
import app.room.view.BattleWidgetsLayerView
import app.room.view.ForegroundSeatView
import app.room.view.MixStreamLayerView
import app.room.view.TemplateView
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.BattleStore
import io.trtc.tuikit.atomicxcore.api.DeviceStore
import io.trtc.tuikit.atomicxcore.api.LiveCoreView
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The layer logic of LiveCoreView: builds its layers, follows the current live and, once the view's
 * live is entered, its seat list, and keeps one video view (with its background and foreground
 * views) per seated user, placed by the seat layout.
 */
object LiveCoreViewUtils {

    fun initLayers(view: LiveCoreView) {
        val context = view.context
        view.layoutMixStreamLayer = MixStreamLayerView(context, view.liveId)
        view.layoutBackgroundWidgetsLayer = TemplateView(context, view.liveId)
        view.layoutMultiStreamLayer = TemplateView(context, view.liveId)
        view.layoutForegroundWidgetsLayer = TemplateView(context, view.liveId)
        view.layoutBattleWidgetsLayerLayer = BattleWidgetsLayerView(context, view.liveId)
        // Only the video and foreground template layers are marked transparent. The background
        // template layer and the mix-stream layer are left as created.
        view.layoutMultiStreamLayer.setBackgroundTransparent(true)
        view.layoutForegroundWidgetsLayer.setBackgroundTransparent(true)
        // Bottom to top: mixed stream, seat backgrounds, videos, seat foregrounds, battle widgets.
        for (layer in listOf(
            view.layoutMixStreamLayer, view.layoutBackgroundWidgetsLayer, view.layoutMultiStreamLayer,
            view.layoutForegroundWidgetsLayer, view.layoutBattleWidgetsLayerLayer,
        )) {
            // Each layer gets MATCH_PARENT in both directions, so all five cover the whole view
            // and differ only in stacking order.
            view.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Runs while the view is attached: the local camera state and the current live. */
    suspend fun subscribeStateBeforeEnterRoom(view: LiveCoreView) = coroutineScope {
        // coroutineScope suspends until every coroutine started in it finishes. Cancelling the
        // caller's job therefore also cancels whatever the starter launches in this scope.
        with(LiveCoreViewCoroutineStarter(view)) { invoke() }
    }

    suspend fun onCameraStatusChanged(view: LiveCoreView) {
        // collect keeps this call suspended while the flow is collected. Every status goes to one
        // LiveCameraStatusCollector that holds the view and the shared LiveListStore.
        DeviceStore.shared().deviceState.cameraStatus
            .collect(LiveCameraStatusCollector(view, LiveListStore.shared()))
    }

    suspend fun onSeatListChanged(view: LiveCoreView) {
        // The store is looked up by the view's liveId, and that same instance is handed to the
        // collector.
        val seatStore = LiveSeatStore.create(view.liveId)
        seatStore.liveSeatState.seatList.collect(SeatListFlowCollector(view, seatStore))
    }

    /** Called once the view's live is the current one: engine events, seat list and battles. */
    fun subscribeDataAfterEnterRoom(view: LiveCoreView) {
        // The null checks keep repeated calls from adding a second observer or battle listener.
        // The seat-list job, by contrast, is replaced on every call.
        if (view.liveCoreViewImplObserver == null) {
            view.liveCoreViewImplObserver = LiveCoreViewObserver(view)
            TUIRoomEngine.sharedInstance().addObserver(view.liveCoreViewImplObserver)
        }
        if (view.battleListenerImpl == null) {
            view.battleListenerImpl = view.BattleListenerImpl()
            // Removal later calls BattleStore.create again with view.liveId, so it targets the
            // store for whatever liveId the view has at that time.
            BattleStore.create(view.liveId).addBattleListener(view.battleListenerImpl)
        }
        view.subscribeStateAfterEnterRoomJob?.cancel()
        // This scope is not tied to the view's lifecycle. Only another call here or
        // unsubscribeDataAfterEnterRoom cancels the job. Dispatchers.Main keeps seat handling on
        // the UI thread.
        view.subscribeStateAfterEnterRoomJob = CoroutineScope(Dispatchers.Main).launch {
            onSeatListChanged(view)
        }
    }

    fun unsubscribeDataAfterEnterRoom(view: LiveCoreView) {
        // The job is cancelled first, so no later seat emission rebuilds user views after
        // clearRemoteVideoViews has removed them.
        view.subscribeStateAfterEnterRoomJob?.cancel()
        view.subscribeStateAfterEnterRoomJob = null
        view.liveCoreViewImplObserver?.let { TUIRoomEngine.sharedInstance().removeObserver(it) }
        view.liveCoreViewImplObserver = null
        view.battleListenerImpl?.let { BattleStore.create(view.liveId).removeBattleListener(it) }
        view.battleListenerImpl = null
        // The flag is cleared so that a battle start seen in this session does not carry into the
        // next one.
        view.isBattleStartedWaitingSEI = false
        clearRemoteVideoViews(view)
    }

    /**
     * Every layer takes the layout; seated users get a video, background and foreground view (each
     * tagged with its seat, which TemplateView places by region), and users who left lose theirs.
     */
    fun updateSeatLayout(view: LiveCoreView, seatLayout: SeatLayout) {
        view.lastSeatLayout = seatLayout
        // Seats with an empty userId get no views. For example, seats [A, empty, B] give seated
        // [A, B] and seatedIds {A, B}.
        val seated = seatLayout.seatList.filter { it.userInfo.userId.isNotEmpty() }
        val seatedIds = seated.map { it.userInfo.userId }.toSet()
        // Stale users are found from the video map's keys only. filter copies them first, so
        // removing entries does not disturb the loop. With views for {A, C} and seated {A, B},
        // only C is removed.
        for (userId in view.tuiVideoViewMap.keys.filter { it !in seatedIds }) {
            removeUserViews(view, userId)
        }
        val selfId = TUIRoomEngine.getSelfInfo().userId
        for (seat in seated) {
            val userId = seat.userInfo.userId
            // getOrPut creates and adds a TUIVideoView only the first time a user appears. Later
            // layouts reuse it, so a user who moves seats keeps the same view.
            val videoView = view.tuiVideoViewMap.getOrPut(userId) {
                TUIVideoView(view.context).also { view.layoutMultiStreamLayer.addView(it) }
            }!!
            // The tag is rewritten on every call, so a reused view follows its user's new seat.
            videoView.tag = seat
            if (userId == selfId) {
                // Only the local user's view is bound here, and it is rebound on every layout.
                // Remote views are bound through setRemoteVideoStream.
                TUIRoomEngine.sharedInstance().setLocalVideoView(videoView)
            }
            val background = view.backgroundViewMap[userId]
                ?: BackgroundSeatView(view.context, view.liveId, seat).also {
                    view.backgroundViewMap[userId] = it
                    view.layoutBackgroundWidgetsLayer.addView(it)
                }
            background.tag = seat
            val foreground = view.foregroundViewMap[userId]
                ?: ForegroundSeatView(view.context).also {
                    view.foregroundViewMap[userId] = it
                    view.layoutForegroundWidgetsLayer.addView(it)
                }
            foreground.tag = seat
        }
        // Templates are set after every view has been tagged, so each template sees the tags just
        // written. The mix-stream and battle layers do not receive the layout here.
        view.layoutBackgroundWidgetsLayer.setTemplate(seatLayout)
        view.layoutMultiStreamLayer.setTemplate(seatLayout)
        view.layoutForegroundWidgetsLayer.setTemplate(seatLayout)
    }

    /** A remote user's stream goes to that user's video view while it has video. */
    fun setRemoteVideoStream(
        view: LiveCoreView,
        userId: String,
        streamType: TUIRoomDefine.VideoStreamType?,
        hasVideo: Boolean,
    ) {
        // A null stream type falls back to CAMERA_STREAM.
        val type = streamType ?: TUIRoomDefine.VideoStreamType.CAMERA_STREAM
        // When hasVideo is false, or the user has no video view yet, null is passed and the stream
        // is unbound. An unseated user with hasVideo true therefore still gets null.
        TUIRoomEngine.sharedInstance().setRemoteVideoView(userId, type, if (hasVideo) view.tuiVideoViewMap[userId] else null)
    }

    fun clearRemoteVideoViews(view: LiveCoreView) {
        // toList copies the keys because removeUserViews edits the map inside the loop. Iterating
        // the live key set could throw ConcurrentModificationException.
        for (userId in view.tuiVideoViewMap.keys.toList()) {
            removeUserViews(view, userId)
        }
        view.lastSeatLayout = null
    }

    fun onBattleStart(view: LiveCoreView, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) {
        view.logger.info("oid:${view.oid}, onBattleStart inviter:${inviter.userId}, invitees:${invitees.map { it.userId }}")
        // The battle layout follows once the mixed stream says it started.
        view.isBattleStartedWaitingSEI = true
    }

    private fun removeUserViews(view: LiveCoreView, userId: String) {
        // Each map is handled separately. A user missing from one map is skipped there, and the
        // other two maps are still cleaned.
        view.tuiVideoViewMap.remove(userId)?.let { view.layoutMultiStreamLayer.removeView(it) }
        view.backgroundViewMap.remove(userId)?.let { view.layoutBackgroundWidgetsLayer.removeView(it) }
        view.foregroundViewMap.remove(userId)?.let { view.layoutForegroundWidgetsLayer.removeView(it) }
        // The camera stream is unbound even when the user had no views. Other stream types are
        // left as they are.
        TUIRoomEngine.sharedInstance().setRemoteVideoView(userId, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, null)
    }
}

/** Follows the current live until the collecting coroutine is cancelled. */
suspend fun LiveCoreView.onCurrentLiveInfoChanged() {
    val store = LiveListStore.shared()
    // Every emission goes to one CurrentLiveInfoCollector built for this view with the shared
    // LiveListStore.
    store.liveState.currentLive.collect(CurrentLiveInfoCollector(this, store))
}
