/*
 * Keeps the audience list and count of one live in two state flows and passes moderation calls
 * (chat muting, kicking, role changes) to the shared room engine, wrapping each completion in an
 * adapter. As a LiveListener, the store follows the live's lifecycle. onLiveActivated attaches the
 * room observer, each onLiveInfoChanged refetches the audience list, and onLiveEnded clears both
 * flows, drops every registered listener and detaches the observer. A fetch gives its engine
 * result to AudienceListCallback along with this store.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import app.util.CompletionCallbackAdapter
import app.util.Logger
import app.util.WeakListenerRegistry
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveAudienceListener
import io.trtc.tuikit.atomicxcore.api.LiveAudienceState
import io.trtc.tuikit.atomicxcore.api.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Audience store for one liveId. Listeners are held by WeakListenerRegistry, and roomObserver is
 * attached in onLiveActivated and detached in onLiveEnded.
 */
class LiveAudienceStoreImpl(val liveId: String) : LiveAudienceStore(), LiveListener {
    private val roomEngine = TUIRoomEngine.sharedInstance()
    val logger = Logger("LiveAudienceStoreImpl")
    val audienceListeners = WeakListenerRegistry<LiveAudienceListener>()
    /**
     * Built with this store so that room events can reach it; it is the same instance that
     * addObserver registers and removeObserver later detaches.
     */
    private val roomObserver = RoomUserObserver(this)

    /**
     * Public mutable flows that are passed into audienceState below, so whatever is written to
     * them is what the exposed liveAudienceState carries.
     */
    val audienceListFlow = MutableStateFlow<List<LiveUserInfo>>(emptyList())
    val audienceCountFlow = MutableStateFlow(0)

    private val audienceState = LiveAudienceState(
        audienceList = audienceListFlow,
        audienceCount = audienceCountFlow
    )

    override fun addLiveAudienceListener(listener: LiveAudienceListener) {
        audienceListeners.register(listener)
    }

    override fun disableSendMessage(userID: String?, isDisable: Boolean, completion: CompletionHandler?) {
        logger.log(0, "disableSendMessage userId: $userID , isDisable: $isDisable")
        roomEngine.disableSendingMessageByAdmin(userID, isDisable, CompletionCallbackAdapter(completion))
    }

    override fun fetchAudienceList(completion: CompletionHandler?) {
        logger.log(0, "fetchAudienceList")
        // The request starts at 0, and AudienceListCallback, given this store and the caller's
        // completion, handles the result; a null completion is passed along as is.
        roomEngine.getUserList(0, AudienceListCallback(this, completion))
    }

    override val liveAudienceState: LiveAudienceState get() = audienceState

    override fun kickUserOutOfRoom(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "kickUserOutOfRoom userId: $userID")
        roomEngine.kickRemoteUserOutOfRoom(userID, CompletionCallbackAdapter(completion))
    }

    override fun onLiveEnded(liveId: String) {
        logger.log(0, "destroy")
        // Both flows are reset before the observer is removed, so collectors see an empty audience
        // with a count of 0 once the live ends.
        audienceListFlow.value = emptyList()
        audienceCountFlow.value = 0
        // removeAll { true } empties the registry's list in one step instead of calling unregister
        // for each listener.
        audienceListeners.listeners.removeAll { true }
        roomEngine.removeObserver(roomObserver)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        // Any change to the live info triggers a full refetch with no completion handler, so no
        // caller is told how this refresh ends.
        fetchAudienceList(null)
    }

    override fun onLiveActivated(liveId: String) {
        roomEngine.addObserver(roomObserver)
    }

    override fun removeLiveAudienceListener(listener: LiveAudienceListener) {
        audienceListeners.unregister(listener)
    }

    override fun revokeAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "revokeAdministrator userId: $userID")
        // Revoking maps to GENERAL_USER, while setAdministrator below maps to MANAGER; both go
        // through the same changeUserRole call.
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, CompletionCallbackAdapter(completion))
    }

    override fun setAdministrator(userID: String?, completion: CompletionHandler?) {
        logger.log(0, "setAdministrator userId: $userID")
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, CompletionCallbackAdapter(completion))
    }
}
