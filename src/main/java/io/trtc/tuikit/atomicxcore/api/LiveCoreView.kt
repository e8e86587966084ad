/*
 * A live video view that resolves itself as a push or play view, builds its layered child views,
 * and ties a state-subscription coroutine to its window attachment. Construction restarts the
 * shared login-state collector, settles viewType from the constructor argument or the XML
 * attribute, then calls LiveCoreViewUtils.initLayers. Attaching to a window launches the
 * before-enter-room subscription on the main dispatcher, and detaching cancels it. Each measure
 * pass records the view size, the preview methods send stream control to the room engine's
 * live-list extension, and the inner battle listener passes battle start to the utils and clears
 * the SEI wait flag on end.
 */
package io.trtc.tuikit.atomicxcore.api

import android.content.Context
import android.util.AttributeSet
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.common.TUIVideoView
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import app.live2.LiveCoreViewObserver
import app.live2.LiveCoreViewUtils
import app.live2.LoginStoreImpl
import app.live2.RoomLoginManager
import app.live2.SeatLayout
import io.trtc.tuikit.atomicxcore.R
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util.Logger
import app.room.view.BackgroundSeatView
import app.room.view.BattleWidgetsLayerView
import app.room.view.ForegroundSeatView
import app.room.view.MixStreamLayerView
import app.room.view.TemplateView

class LiveCoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    viewType: CoreViewType = CoreViewType.PLAY_VIEW
) : LiveCoreViewDeprecated(context, attrs, defStyleAttr) {

    /**
     * These layers are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException; startPreviewLiveStream reads layoutMixStreamLayer.
     */
    internal lateinit var layoutMixStreamLayer: MixStreamLayerView
    internal lateinit var layoutMultiStreamLayer: TemplateView
    internal lateinit var layoutForegroundWidgetsLayer: TemplateView
    internal lateinit var layoutBattleWidgetsLayerLayer: BattleWidgetsLayerView
    internal lateinit var layoutBackgroundWidgetsLayer: TemplateView

    internal var lastSeatLayout: SeatLayout? = null
    /**
     * Inside init the constructor parameter of the same name shadows this field, so the field
     * changes only through the explicit this.viewType assignments.
     */
    internal var viewType: CoreViewType = CoreViewType.PLAY_VIEW

    /**
     * Nothing in this class sets this to true; onBattleEnded resets it to false.
     */
    internal var isBattleStartedWaitingSEI = false
    internal val logger = Logger("LiveCoreView")
    /**
     * The identity hash tags each log line so output from several instances can be told apart.
     */
    internal val oid: Int = this.hashCode()
    internal var battleListenerImpl: BattleListenerImpl? = null

    internal var liveCoreViewImplObserver: LiveCoreViewObserver? = null

    /**
     * Only the before-enter-room job is launched and cancelled in this class.
     */
    internal var subscribeStateBeforeEnterRoomJob: Job? = null
    internal var subscribeStateAfterEnterRoomJob: Job? = null
    /**
     * These placeholder sizes hold until the first onMeasure overwrites them.
     */
    internal var viewWidth = 720
    internal var viewHeight = 1280
    internal val elevationBaseline = 4f
    internal var videoViewAdapter: LiveCoreViewDefine.VideoViewAdapter? = null

    internal var isFullScreenLayout: Boolean = true
    internal val tuiVideoViewMap = HashMap<String, TUIVideoView?>()
    internal val videoPlaceHolderMap = HashMap<String, TUIVideoView>()
    internal val foregroundViewMap = HashMap<String, ForegroundSeatView?>()
    internal val backgroundViewMap = HashMap<String, BackgroundSeatView?>()


    init {
        val loginStore = LoginStore.shared as LoginStoreImpl
        // Restart the shared login state collection for this view
        RoomLoginManager.instance.loginJob?.cancel()
        RoomLoginManager.instance.loginJob = CoroutineScope(Dispatchers.Main).launch {
            RoomLoginManager.instance.observeLoginState(loginStore)
        }
        // Here viewType is the constructor argument, not the resolved field.
        logger.info("initAttributes OID:$oid,roomId:$liveId,viewType:$viewType")
        // A PUSH_VIEW argument wins over XML; with PLAY_VIEW and no attrs, the field keeps its
        // PLAY_VIEW default.
        if (viewType == CoreViewType.PUSH_VIEW) {
            this.viewType = viewType
        } else if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, pw.z.evnoren.R.styleable.LiveCoreView, 0, 0)
            try {
                val viewTypeValueIndex =
                    typedArray.getInt(R.styleable.LiveCoreView_viewType, CoreViewType.PLAY_VIEW.ordinal)
                // Only 1 maps to push: an attribute value of 1 gives PUSH_VIEW, while 0, 2 or a
                // missing attribute (default 0) gives PLAY_VIEW.
                this.viewType = if (viewTypeValueIndex == 1) CoreViewType.PUSH_VIEW else CoreViewType.PLAY_VIEW
            } finally {
                logger.info("LiveCoreView initAttributes typedArray OID:$oid,roomId:$liveId,viewType:$viewType")
                typedArray.recycle()
            }
        }
        // Layer setup runs only after viewType is settled, so it sees the final mode.
        LiveCoreViewUtils.initLayers(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logger.info("subscribeDataBeforeEnterRoom new OID:$oid")
        // Cancelling the old job first stops a repeated attach from leaving two subscriptions
        // running.
        subscribeStateBeforeEnterRoomJob?.cancel()
        subscribeStateBeforeEnterRoomJob = CoroutineScope(Dispatchers.Main).launch {
            LiveCoreViewUtils.subscribeStateBeforeEnterRoom(this@LiveCoreView)
        }
    }

    override fun onDetachedFromWindow() {
        logger.info("unsubscribeDataBeforeEnterRoom new OID:$oid")
        subscribeStateBeforeEnterRoomJob?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These values are valid only after super.onMeasure has set the measured dimension.
        val measuredWidth: Int = measuredWidth
        val measuredHeight: Int = measuredHeight
        logger.info("oid:$oid, setViewSize:width$measuredWidth,height:$measuredHeight")
        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    fun setVideoViewAdapter(videoViewAdapter: LiveCoreViewDefine.VideoViewAdapter?) {
        this.videoViewAdapter = videoViewAdapter
    }

    /**
     * Start previewing the live stream
     *
     * @param roomId Room ID
     * @param callback Callback
     */
    fun startPreviewLiveStream(
        roomId: String,
        isPreload: Boolean,
        callback: TUIRoomDefine.PlayCallback?
    ) {
        // The cast throws ClassCastException if the engine returns any other extension type.
        val mLiveListManager = TUIRoomEngine.sharedInstance()
            .getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        // The preloaded stream renders into the mix-stream layer's video view, so initialization
        // must have assigned that layer.
        mLiveListManager.startPreloadVideoStream(
            roomId,
            isPreload,
            layoutMixStreamLayer.tUIVideoView,
            callback
        )
    }

    /**
     * Stop previewing the live stream
     *
     * @param roomId Room ID
     */
    fun stopPreviewLiveStream(roomId: String) {
        val mLiveListManager = TUIRoomEngine.sharedInstance()
            .getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
        mLiveListManager.stopPreloadVideoStream(roomId)
    }

    /**
     * As an inner class it can reach the enclosing view's fields and pass the view itself to the
     * utils.
     */
    internal inner class BattleListenerImpl : BattleListener() {
        override fun onBattleStarted(
            battleInfo: BattleInfo,
            inviter: SeatUserInfo,
            invitees: List<SeatUserInfo>
        ) {
            LiveCoreViewUtils.onBattleStart(this@LiveCoreView, inviter, invitees)
        }

        override fun onBattleEnded(battleInfo: BattleInfo, reason: BattleEndedReason?) {
            // Clearing the flag here means a later battle start begins from the not-waiting state.
            isBattleStartedWaitingSEI = false
        }
    }
}
