/*
 * Keeps the co-guest seat state for one live room: seat occupants, invited guests and applicants,
 * all published as state flows through coGuestState. LiveListener callbacks drive the lifecycle.
 * Activation attaches the seat observer, a live info change refreshes the seat list and, for the
 * owner, pending applications, and ending prunes listeners and detaches the observer. Each public
 * operation forwards to the room engine and keeps the returned request so later cancel or respond
 * calls can reach its request ID. Completions are wrapped in adapters that also run a state
 * action. Callback and observer objects feed results back through addApplicant, removeApplicant,
 * updateSeatList and removeInvitation.
 */
package app.live2

import app.live.WeakRefClearedPredicate
import app.live.ClearStateAction
import app.live.RequestUserAction
import app.live.ResetStateAction
import app.live.SetStateAction
import app.util.CompletionCallbackAdapter
import app.util.Logger
import app.util.WeakListenerRegistry
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CoGuestState
import io.trtc.tuikit.atomicxcore.api.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.GuestListener
import io.trtc.tuikit.atomicxcore.api.HostListener
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.Role
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class CoGuestStoreImpl(private val liveId: String) : CoGuestStore(), LiveListener {
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    val logger = Logger("CoGuestStoreImpl")
    /**
     * Replaced as a whole by updateSeatList; guestList and applicantList change only through the
     * invitation and applicant helpers below.
     */
    val hostSeatList: MutableStateFlow<List<SeatUserInfo>> = MutableStateFlow(emptyList())
    private val guestList: MutableStateFlow<List<LiveUserInfo>> = MutableStateFlow(emptyList())
    private val applicantList: MutableStateFlow<List<LiveUserInfo>> = MutableStateFlow(emptyList())
    private val microphoneOn: MutableStateFlow<List<LiveUserInfo>> = MutableStateFlow(emptyList())

    private var liveInfo: LiveInfo? = null
    /**
     * Holds this user's own seat application from applyForSeat; cancelApplication needs it for the
     * request ID.
     */
    var applyRequest: TUIRoomDefine.Request? = null
    /**
     * Keyed by applicant user ID, so a second request from the same user overwrites the first
     * entry.
     */
    private val applicationRequests = mutableMapOf<String, TUIRoomDefine.Request>()
    /**
     * Single slot that this class never assigns; respondToInvitation answers whatever request it
     * holds.
     */
    var invitationRequest: TUIRoomDefine.Request? = null
    /**
     * Keyed by invited user ID and filled by inviteToSeat, so cancelInvitation can find the
     * request to cancel.
     */
    private val invitationRequests = mutableMapOf<String, TUIRoomDefine.Request>()

    val hostListeners = WeakListenerRegistry<HostListener>()
    val guestListeners = WeakListenerRegistry<GuestListener>()
    private val roomObserver = SeatRequestObserver(this)

    /**
     * Read only when updateSeatList rebuilds the seats, so changing this set alone leaves
     * hostSeatList unchanged until the next rebuild.
     */
    val microphoneOnUserIds = hashSetOf<String>()
    /**
     * Wraps the same flow instances, so subscribers see every assignment made to them here.
     */
    override val coGuestState =
        CoGuestState(hostSeatList, guestList, applicantList, microphoneOn)


    override fun onLiveActivated(liveId: String) {
        roomEngine.addObserver(roomObserver)
    }

    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        this.liveInfo = liveInfo
        // The seat list is fetched before the owner check, so non-owners get it too.
        roomEngine.getSeatList(SeatListCallback(this))
        if (!isSelfLiveOwner()) {
            return
        }
        // Pending applications are fetched only when the local user owns the live.
        roomEngine.getSeatApplicationList(RoomRequestListCallback(this))
    }

    override fun onLiveEnded(liveId: String) {
        // Only entries matching WeakRefClearedPredicate are pruned; the other registered listeners
        // stay across lives.
        hostListeners.listeners.removeAll(WeakRefClearedPredicate)
        guestListeners.listeners.removeAll(WeakRefClearedPredicate)
        roomEngine.removeObserver(roomObserver)
    }

    override fun applyForSeat(
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?,
    ) {
        // The returned request is kept so cancelApplication can cancel it by ID; extraInfo is not
        // passed to the engine.
        applyRequest =
            roomEngine.takeSeat(
                seatIndex,
                timeout,
                CoGuestRequestCallback(this, completion),
            )
    }

    override fun cancelApplication(completion: CompletionHandler?) {
        // Without a stored application the completion fails with FAILED and the engine is never
        // called.
        val request =
            applyRequest ?: run {
                logger.error("No application is requesting")
                completion?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "No application is requesting",
                )
                return
            }

        roomEngine.cancelRequest(
            request.requestId,
            CompletionCallbackAdapter(completion, ClearStateAction(this)),
        )
    }

    override fun acceptApplication(
        userId: String?,
        completion: CompletionHandler?,
    ) {
        respondToApplication(userId, true, completion)
    }

    override fun rejectApplication(
        userId: String?,
        completion: CompletionHandler?,
    ) {
        respondToApplication(userId, false, completion)
    }

    override fun disconnect(completion: CompletionHandler?) {
        roomEngine.leaveSeat(CompletionCallbackAdapter(completion))
    }

    override fun inviteToSeat(
        userId: String?,
        seatIndex: Int,
        timeout: Int,
        extraInfo: String?,
        completion: CompletionHandler?,
    ) {
        // The request returns at once, and its user fields add the invitee to guestList before
        // they answer. Inviting "u1" appends u1 and stores invitationRequests["u1"];
        // removeInvitation("u1") undoes both.
        val request =
            roomEngine.takeUserOnSeatByAdmin(
                seatIndex,
                userId,
                timeout,
                RoomRequestCallback(this, completion),
            )!!
        guestList.value += LiveUserInfo().apply {
            this.userId = request.userId
            this.userName = request.userName
            this.avatarURL = request.avatarUrl
        }
        invitationRequests[request.userId] = request
    }

    override fun cancelInvitation(
        userId: String?,
        completion: CompletionHandler?,
    ) {
        // A null or unknown userId finds nothing, so the completion fails and no cancel is sent.
        val request =
            invitationRequests[userId] ?: run {
                logger.error("No invitation is requesting")
                completion?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "No invitation is requesting",
                )
                return
            }

        // SetStateAction receives the user ID, with null mapped to an empty string.
        roomEngine.cancelRequest(
            request.requestId,
            CompletionCallbackAdapter(completion, SetStateAction(this, userId ?: "")),
        )
    }

    override fun acceptInvitation(
        userId: String?,
        completion: CompletionHandler?,
    ) {
        // The userId argument is ignored; the single invitationRequest is answered.
        respondToInvitation(true, completion)
    }

    override fun rejectInvitation(
        userId: String?,
        completion: CompletionHandler?,
    ) {
        respondToInvitation(false, completion)
    }

    override fun addGuestListener(listener: GuestListener?) {
        guestListeners.register(listener)
    }

    override fun addHostListener(listener: HostListener?) {
        hostListeners.register(listener)
    }

    override fun removeGuestListener(listener: GuestListener?) {
        guestListeners.unregister(listener)
    }

    override fun removeHostListener(listener: HostListener?) {
        hostListeners.unregister(listener)
    }

    /**
     * Answers the stored incoming invitation. If none is held, it fails the completion with FAILED
     * and never calls the engine. Otherwise ResetStateAction runs when the engine replies.
     */
    private fun respondToInvitation(agree: Boolean, completion: CompletionHandler?) {
        val request =
            invitationRequest ?: run {
                logger.error("Not receiving requests")
                completion?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "Not receiving requests",
                )
                return
            }

        roomEngine.responseRemoteRequest(
            request.requestId,
            agree,
            CompletionCallbackAdapter(completion, ResetStateAction(this)),
        )
    }

    /**
     * Looks up the applicant's request by user ID and sends the accept or reject answer.
     * RequestUserAction receives the request itself, so it can act on that applicant once the
     * engine replies. An unknown user fails the completion.
     */
    internal fun respondToApplication(
        userId: String?,
        agree: Boolean,
        completion: CompletionHandler?,
    ) {
        val request =
            applicationRequests[userId] ?: run {
                logger.error("Not receiving requests")
                completion?.onFailure(
                    TUICommonDefine.Error.FAILED.value,
                    "Not receiving requests",
                )
                return
            }

        roomEngine.responseRemoteRequest(
            request.requestId,
            agree,
            CompletionCallbackAdapter(completion, RequestUserAction(this, request)),
        )
    }

    /**
     * Always appends, so adding the same user twice leaves two list entries while the map keeps
     * only the latest request.
     */
    fun addApplicant(request: TUIRoomDefine.Request) {
        applicantList.value +=
            LiveUserInfo().apply {
                this.userId = request.userId
                this.userName = request.userName
                this.avatarURL = request.avatarUrl
            }
        applicationRequests[request.userId] = request
    }

    /**
     * Drops the map entry and every list entry for that user, including duplicates left by
     * addApplicant.
     */
    fun removeApplicant(userId: String) {
        applicationRequests.remove(userId)
        applicantList.value = applicantList.value.filter { it.userId != userId }
    }

    /**
     * Rebuilds hostSeatList from the engine's seats. Seats with no user or from another room are
     * dropped: for [A in liveId, empty seat, B in other room] only A remains.
     */
    fun updateSeatList(seatList: List<TUIRoomDefine.SeatInfo>) {
        // Only process the seat list for the current room
        val roomSeatList = seatList.filter { !it.userId.isNullOrEmpty() && it.roomId == liveId }

        hostSeatList.update {
            roomSeatList
                .map { info ->
                    val microphoneStatus =
                        microphoneOnUserIds.contains(
                            info.userId,
                        )
                    // With no liveInfo yet the left side is null, so every seat is marked
                    // GENERAL_USER.
                    val isOwner =
                        liveInfo?.liveOwner?.userId == info.userId
                    // Camera and microphone permission are the inverse of the seat's video and
                    // audio locks.
                    SeatUserInfo(
                        userId = info.userId,
                        name = info.userName,
                        avatarURL = info.avatarUrl,
                        role = if (isOwner) Role.OWNER else Role.GENERAL_USER,
                        liveId = info.roomId,
                        microphoneStatus = if (microphoneStatus) {
                            DeviceStatus.ON
                        } else {
                            DeviceStatus.OFF
                        },
                        allowOpenCamera = !info.isVideoLocked,
                        allowOpenMicrophone = !info.isAudioLocked,
                    )
                }
        }
    }

    /**
     * Mirrors removeApplicant for invitations, clearing both the request map and guestList.
     */
    fun removeInvitation(userId: String) {
        invitationRequests.remove(userId)
        guestList.value = guestList.value.filter { it.userId != userId }
    }

    // Helper function to check if the current user is the room owner
    internal fun isSelfLiveOwner(): Boolean {
        // A missing or empty owner ID counts as not owner, so an empty self ID can never match it.
        if (liveInfo?.liveOwner?.userId.isNullOrEmpty()) {
            return false
        }
        return TUIRoomEngine.getSelfInfo().userId == liveInfo?.liveOwner?.userId
    }
}
