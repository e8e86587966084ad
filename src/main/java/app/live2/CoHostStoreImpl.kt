/*
 * Tracks host-to-host connection state for one live: connection status, connected co-hosts,
 * outgoing requests, the pending incoming request and invitations, all published through
 * coHostState. Activation attaches the connection observer and ending detaches it. Each operation
 * first changes the local flows and then forwards to the connection manager with an adapter that
 * reports to the CompletionHandler. A connection request first sends the layout template through
 * the engine's experimental JSON API.
 */
package app.live2

import app.live.WeakRefClearedPredicate
import app.util.WeakListenerRegistry
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CoHostLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.CoHostListener
import io.trtc.tuikit.atomicxcore.api.CoHostState
import io.trtc.tuikit.atomicxcore.api.CoHostStatus
import io.trtc.tuikit.atomicxcore.api.CoHostStore
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

// Implementation of CoHostStore for managing host connections


class CoHostStoreImpl(
    val liveId: String
) : CoHostStore(), LiveListener {
    private val roomEngine = TUIRoomEngine.sharedInstance()
    /**
     * Starts DISCONNECTED and is never changed in this class.
     */
    val hostStatus = MutableStateFlow(CoHostStatus.DISCONNECTED)
    val coHostList = MutableStateFlow(listOf<SeatUserInfo>())
    val connectionRequests = MutableStateFlow(listOf<SeatUserInfo>())
    /**
     * Cleared by accept and reject before the engine call returns.
     */
    val pendingHostRequest: MutableStateFlow<SeatUserInfo?> = MutableStateFlow(null)
    private val invitationList: MutableStateFlow<List<SeatUserInfo>> = MutableStateFlow(
        emptyList())

    val coHostListeners = WeakListenerRegistry<CoHostListener>()
    private val liveConnectionManager = roomEngine.liveConnectionManager
    /**
     * Receives this store and is attached only between activation and end.
     */
    private val roomObserver = ConnectionObserverImpl(this)

    override val coHostState = CoHostState(
        hostStatus,
        coHostList,
        pendingHostRequest,
        connectionRequests,
        invitationList
    )



    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        // Handle live info changes if needed
    }

    override fun onLiveActivated(liveId: String) {
        liveConnectionManager.addObserver(roomObserver)
    }

    override fun onLiveEnded(liveId: String) {
        coHostListeners.listeners.removeAll(WeakRefClearedPredicate)
        liveConnectionManager.removeObserver(roomObserver)
    }

    override fun requestHostConnection(
        targetHostLiveID: String?,
        layoutTemplate: CoHostLayoutTemplate,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?
    ) {
        // A new entry with only the target live ID is appended to connectionRequests. A null target
        // becomes an empty ID.
        val request = SeatUserInfo(
            liveId = targetHostLiveID ?: "",
        )
        // Appended before the engine call, so the entry appears even if the request later fails.
        connectionRequests.value += request
        setLayoutTemplate(layoutTemplate)
        // A null target is passed as-is in the list; only the callback gets the empty-string
        // substitute.
        liveConnectionManager.requestConnection(
            listOf(targetHostLiveID),
            timeout,
            extraInfo,
            SeatConnectionCallback(targetHostLiveID ?: "", completion, this)
        )
    }

    /**
     * Compares userID against liveId and removes every matching entry; cancelling "r2" from [r1,
     * r2] leaves [r1].
     */
    override fun cancelHostConnection(userID: String?, completion: CompletionHandler?) {
        val connectionRequests = connectionRequests.value
            .filter { it.liveId != userID }
        this.connectionRequests.value = connectionRequests

        liveConnectionManager.cancelConnectionRequest(listOf(userID), ActionCallbackAdapter(completion))
    }

    override fun acceptHostConnection(userID: String?, completion: CompletionHandler?) {
        // Cleared before the engine replies, so a failed accept still leaves no pending request.
        pendingHostRequest.value = null
        liveConnectionManager.acceptConnection(
            userID,
            RoomActionCallbackHandler(completion)
        )
    }

    override fun rejectHostConnection(userID: String?, completion: CompletionHandler?) {
        pendingHostRequest.value = null
        liveConnectionManager.rejectConnection(userID, ActionToCompletionAdapter(completion))
    }

    override fun exitHostConnection(completion: CompletionHandler?) {
        // The co-host list is emptied before disconnect completes, whatever the outcome.
        coHostList.value = emptyList()
        liveConnectionManager.disconnect(CompletionActionCallback2(completion))
    }

    override fun addCoHostListener(listener: CoHostListener?) {
        coHostListeners.register(listener)
    }

    override fun removeCoHostListener(listener: CoHostListener?) {
        coHostListeners.unregister(listener)
    }

    // Set layout template ID using experimental API

    internal fun setLayoutTemplate(layoutTemplateID: CoHostLayoutTemplate) {
        // Any exception is swallowed and the result callback ignores its value, so the caller
        // never learns whether the template was applied.
        try {
            val params = JSONObject().apply {
                put("templateId", layoutTemplateID.value)
            }
            // Produces {"api":"setCoHostLayoutTemplateId","params":{"templateId":<template
            // value>}}.
            val jsonParams = JSONObject().apply {
                put("api", "setCoHostLayoutTemplateId")
                put("params", params)
            }

            roomEngine.callExperimentalAPI(jsonParams.toString()) { result -> }
        } catch (_: Exception) {
        }
    }
}
