/*
 * Holds one group's settings and member state, and turns the GroupSettingStore operations into
 * V2TIM SDK calls. Each override returns at once after launching a coroutine on the main-thread
 * scope, passing the store, its arguments and the completion handler to a helper task. The public
 * suspend wrappers near the end each wrap one SDK call and suspend until the callback object built
 * around the continuation resumes it. State lives in MutableStateFlow fields exposed read-only
 * through groupSettingState. The SDK and event listeners are created and registered in init and
 * are given the store itself.
 */
package app.live2

import app.live.CallbackRequestTask
import app.live.FetchGroupInfoLambda
import app.live.GroupApplyTask
import app.live.GroupDeleteLambda
import app.live.GroupDeleteTask
import app.live.GroupJoinTask
import app.live.GroupMemberNameCardUpdater
import task.inviteUsers
import app.live.loadGroupInfoAndConversation
import app.live.loadGroupMembersByRole
import app.live.loadMoreGroupMembers
import app.live.NameCardFetcher
import app.live.SetBooleanCoroutine
import app.live.SetMemberRoleCoroutine
import app.live.ThreeParamRequestWorker
import app.live.TimedRequestCoroutine
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.GroupMember
import io.trtc.tuikit.atomicxcore.api.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.GroupSettingState
import io.trtc.tuikit.atomicxcore.api.GroupSettingStore
import io.trtc.tuikit.atomicxcore.api.GroupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GroupSettingStoreImpl(override val groupID: String) : GroupSettingStore(groupID) {

    override val groupSettingState: GroupSettingState
    /**
     * Every launch below runs on the main dispatcher, so the helper tasks start on the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    var lastSeq = 0L

    /**
     * Each flow here starts with a placeholder value (WORK, empty strings, false, null, 0, FORBID)
     * until something writes a real value into it.
     */
    val groupType = MutableStateFlow(GroupType.WORK)
    @JvmField val groupName = MutableStateFlow("")
    @JvmField val notification = MutableStateFlow("")
    @JvmField val faceUrl = MutableStateFlow("")
    val muted = MutableStateFlow(false)
    val muteAllState = MutableStateFlow(false)
    val inviteEnabled = MutableStateFlow(false)
    val groupOwner = MutableStateFlow<GroupMember?>(null)
    val memberList = MutableStateFlow<List<GroupMember>>(emptyList())
    val selfRole = MutableStateFlow(GroupMemberRole.MEMBER)
    val selfMemberInfo = MutableStateFlow("")
    val memberCount = MutableStateFlow(0)
    val inviteOption = MutableStateFlow(GroupJoinOption.FORBID)
    val joinOption = MutableStateFlow(GroupJoinOption.FORBID)
    val muteAll = MutableStateFlow(false)
    @JvmField var groupInfo: V2TIMGroupInfo? = null
    /**
     * Starts as ALL, meaning no role filter.
     */
    var roleFilter = GroupMemberRole.ALL
    /**
     * The fields hold the listener instances that init wraps before registering them, so the store
     * keeps those instances reachable for as long as it lives.
     */
    @Volatile
    private var groupListener: GroupListener
    @Volatile
    private var conversationListener: GroupConversationListener
    @Volatile
    private var friendListener: FriendProfileSyncListener
    @Volatile
    private var conversationMuteListener: KeyValueListener

    /**
     * Keys read from the map carried by the "onConversationMutedChanged" event.
     */
    private val KEY_CONVERSATION_ID = "conversationID"
    private val KEY_MUTE = "mute"

    companion object {
        /**
         * Passed as the fourth argument of kickGroupMember in kickMembers.
         */
        private const val ZERO_VALUE = 0
    }

    init {
        // The state object is built before any listener is created or registered, so a listener
        // callback that arrives early already finds groupSettingState assigned.
        this.groupSettingState = GroupSettingState(
            groupType.asStateFlow(),
            groupName.asStateFlow(),
            faceUrl.asStateFlow(),
            notification.asStateFlow(),
            muted.asStateFlow(),
            muteAllState.asStateFlow(),
            inviteEnabled.asStateFlow(),
            groupOwner.asStateFlow(),
            memberList.asStateFlow(),
            selfRole.asStateFlow(),
            selfMemberInfo.asStateFlow(),
            memberCount.asStateFlow(),
            inviteOption.asStateFlow(), // set by setGroupJoinOption (groupAddOpt)
            joinOption.asStateFlow(), // set by setGroupInviteOption (groupApproveOpt)
            muteAll.asStateFlow()
        )
        this.groupListener = GroupListener(this)
        this.conversationListener = GroupConversationListener(this)
        this.friendListener = FriendProfileSyncListener(this)
        // The event's first argument is ignored; only the payload is forwarded to
        // onConversationMuted.
        this.conversationMuteListener = KeyValueListener { _, info ->
            onConversationMuted(info)
        }
        // Listeners are wrapped before registration; the wrappers get the instances held in the
        // fields above, not new ones.
        V2TIMManager.getInstance().addGroupListener(WeakGroupListener(this.groupListener))
        conversationManager().addConversationListener(WeakConversationListener(this.conversationListener))
        friendship().addFriendListener(FriendshipListenerWrapper(this.friendListener))
        ConversationEventEmitter.subscribe("onConversationMutedChanged", this.conversationMuteListener)
    }

    /**
     * Fire-and-forget: the caller gets no result here, and the completion handler goes to the
     * helper.
     */
    override fun setMuteAllMembers(isMute: Boolean, completion: CompletionHandler?) {
        scope.launch { SetBooleanCoroutine(this@GroupSettingStoreImpl, isMute, completion).run() }
    }

    override fun fetchGroupInfo(completion: CompletionHandler?) {
        scope.launch { loadGroupInfoAndConversation(completion) }
    }

     override fun quitGroup(completion: CompletionHandler?) {
        scope.launch { GroupDeleteTask(this@GroupSettingStoreImpl, completion).execute() }
    }

    override fun dismissGroup(completion: CompletionHandler?) {
        scope.launch { GroupDeleteLambda(this@GroupSettingStoreImpl, completion).invoke() }
    }

    override fun updateGroupProfile(
        newName: String?,
        newAvatar: String?,
        newNotification: String?,
        completion: CompletionHandler?
    ) {
        // The order differs from the parameter list on purpose: the worker, like
        // applyGroupProfile, takes name, notification, avatar, so swapping these would write the
        // avatar URL into the notification.
        scope.launch { ThreeParamRequestWorker(this@GroupSettingStoreImpl, newName, newNotification, newAvatar, completion).invoke() }
    }

    override fun addGroupMember(userIDList: List<String>, completion: CompletionHandler?) {
        scope.launch { inviteUsers(this@GroupSettingStoreImpl, userIDList, completion) }
    }

    override fun deleteGroupMember(groupMembers: List<GroupMember>, completion: CompletionHandler?) {
        scope.launch { FetchGroupInfoLambda(this@GroupSettingStoreImpl, groupMembers, completion).invoke() }
    }

    override fun setGroupMemberRole(userID: String, role: GroupMemberRole, completion: CompletionHandler?) {
        scope.launch { SetMemberRoleCoroutine(this@GroupSettingStoreImpl, userID, role, completion).run() }
    }

    override fun setGroupMemberMuteTime(userID: String, seconds: Long, completion: CompletionHandler?) {
        scope.launch { TimedRequestCoroutine(this@GroupSettingStoreImpl, userID, seconds, completion).run() }
    }

    override fun changeGroupOwner(newOwnerID: String, completion: CompletionHandler?) {
        scope.launch { CallbackRequestTask(this@GroupSettingStoreImpl, newOwnerID, completion).run() }

    }

    override fun fetchSelfMemberInfo(completion: CompletionHandler?) {
        scope.launch { NameCardFetcher(this@GroupSettingStoreImpl, completion).fetch() }

    }

    override fun fetchGroupMemberList(role: GroupMemberRole, completion: CompletionHandler?) {
        scope.launch { loadGroupMembersByRole(role, completion) }
    }

    override fun fetchMoreGroupMemberList(completion: CompletionHandler?) {
        scope.launch { loadMoreGroupMembers(completion) }

    }

    override fun setSelfGroupNameCard(nameCard: String?, completion: CompletionHandler?) {
        // A null name card is sent as an empty string.
        scope.launch { GroupMemberNameCardUpdater(this@GroupSettingStoreImpl, nameCard ?: "", completion).invoke() }
    }

    override fun setGroupInviteOption(option: GroupJoinOption, completion: CompletionHandler?) {
        scope.launch { GroupJoinTask(this@GroupSettingStoreImpl, option, completion).execute() }
    }

    override fun setGroupJoinOption(option: GroupJoinOption, completion: CompletionHandler?) {
        scope.launch { GroupApplyTask(this@GroupSettingStoreImpl, option, completion).execute() }
    }

    private fun manager() = V2TIMManager.getGroupManager()
    private fun conversationManager() = V2TIMManager.getConversationManager()
    private fun friendship() = V2TIMManager.getFriendshipManager()
    /**
     * Returns an empty string when the SDK reports no logged-in user.
     */
    fun getLoginUserId(): String = V2TIMManager.getInstance().loginUser ?: ""

    /**
     * A plain V2TIMGroupMemberInfo only fills ID, nickname, avatar and name card. Role and
     * muteUntil are copied only when the object is a V2TIMGroupMemberFullInfo. Otherwise they keep
     * whatever GroupMember sets by default.
     */
    fun toGroupMember(info: V2TIMGroupMemberInfo): GroupMember {
        val member =
            GroupMember(info.userID, info.nickName, info.faceUrl, info.nameCard)
        if (info is V2TIMGroupMemberFullInfo) {
            member.role = GroupMemberRole.parse(info.role)
            member.muteUntil = info.muteUntil
        }
        return member
    }

    /**
     * Like the other suspend wrappers, this suspends until the callback object resumes cont, and
     * the caller's coroutine can be cancelled while it waits.
     */
    suspend fun dismissGroupSuspend() = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getInstance().dismissGroup(this.groupID, SuspendAddCallback(cont))
    }

    suspend fun quitGroupSuspend() = suspendCancellableCoroutine<Unit> { cont ->
        V2TIMManager.getInstance().quitGroup(groupID, ResumeOnSuccessCallback(cont))
    }

    /**
     * Only groupID and groupApproveOpt are set on the otherwise fresh info object, and
     * option.value is passed through unchanged.
     */
    suspend fun applyInviteOption(option: GroupJoinOption) = suspendCancellableCoroutine<Unit> { cont ->
        val info = V2TIMGroupInfo().apply {
            this.groupID = this@GroupSettingStoreImpl.groupID
            this.groupApproveOpt = option.value
        }
        manager().setGroupInfo(info, SuspendVoidCallback2(cont))
    }

    /**
     * Same shape as applyInviteOption, but it sets groupAddOpt and uses a different callback
     * class.
     */
    suspend fun applyJoinOption(option: GroupJoinOption) = suspendCancellableCoroutine<Unit> { cont ->
        val info = V2TIMGroupInfo().apply {
            this.groupID = this@GroupSettingStoreImpl.groupID
            this.groupAddOpt = option.value
        }
        manager().setGroupInfo(info, SuspendSetCallback(cont))
    }

    /**
     * The when has no else, so a new GroupMemberRole value will not compile until it gets a branch
     * here. nextSeq is passed straight through for paging. The callback also receives the store,
     * and the result type comes from what that callback resumes with.
     */
    suspend fun fetchMemberListByRole(role: GroupMemberRole, nextSeq: Long)=suspendCancellableCoroutine { cont ->
        // V2TIM member filter flags: 1 owner, 2 admin, 4 common member, 0 all
        val apiRole = when (role) {
            GroupMemberRole.OWNER -> 1
            GroupMemberRole.ADMIN -> 2
            GroupMemberRole.MEMBER -> 4
            GroupMemberRole.ALL -> 0
        }
        manager().getGroupMemberList(groupID, apiRole, nextSeq, GroupMemberInfoCallback(this, cont))
    }


    /**
     * toInt keeps only the low 32 bits, so seconds must fit in an Int: 600 stays 600, while
     * 3_000_000_000 becomes -1_294_967_296.
     */
    suspend fun muteMember(userId: String, seconds: Long) = suspendCancellableCoroutine<Unit> { cont ->
        manager().muteGroupMember(groupID, userId, seconds.toInt(), SuspendVoidErrorCallback(cont))
    }

    suspend fun transferOwner(userId: String) = suspendCancellableCoroutine<Unit> { cont ->
        manager().transferGroupOwner(groupID, userId, SuspendCallback(cont))
    }

    suspend fun updateSelfNameCard(nameCard: String) = suspendCancellableCoroutine<Unit> { cont ->
        val info = V2TIMGroupMemberFullInfo().apply {
            // The target is always the logged-in user, and it is empty if none is logged in.
            this.userID = getLoginUserId()
            this.nameCard = nameCard
        }
        manager().setGroupMemberInfo(groupID, info, SuspendVoidCallback3(cont))
    }

    /**
     * The role's value is sent as is, with no mapping like the one in fetchMemberListByRole.
     */
    suspend fun updateMemberRole(userId: String, role: GroupMemberRole) = suspendCancellableCoroutine<Unit> { cont ->
        manager().setGroupMemberRole(
            groupID,
            userId,
            role.value,
            SuspendVoidCallback(cont)
        )
    }

    /**
     * Only the non-null arguments are copied onto the request, so a null leaves that field unset.
     * For example, (null, "hi", null) sets only the notification.
     */
    suspend fun applyGroupProfile(
        newName: String?,
        newNotification: String?,
        newAvatar: String?
    ) = suspendCancellableCoroutine<Unit> { cont ->
        val info = V2TIMGroupInfo().apply {
            this.groupID = this@GroupSettingStoreImpl.groupID
            // Inside apply these names resolve to V2TIMGroupInfo's properties, not the store's
            // flows of the same names. The store's flows are vals and could not be assigned.
            newName?.let { groupName = it }
            newNotification?.let { notification = it }
            newAvatar?.let { faceUrl = it }
        }
        // The callback gets the original arguments, the store and the request object, along with
        // the continuation.
        manager().setGroupInfo(
            info,
            GroupInfoUpdateCallback(newName, this, info, newNotification, newAvatar, cont)
        )
    }

    /**
     * The ID list is passed to the SDK as given, with no filtering or de-duplication.
     */
    suspend fun inviteMembers(userIds: List<String>) = suspendCancellableCoroutine<Unit> { cont ->
        manager().inviteUserToGroup(groupID, userIds, UnitValueCallback(cont))
    }

    suspend fun kickMembers(members: List<GroupMember>) = suspendCancellableCoroutine<Unit> { cont ->
        val ids = members.map { it.userID }
        manager().kickGroupMember(
            groupID,
            ids,
            "",
            ZERO_VALUE,
            SuspendUnitValueCallback(cont)
        )
    }

    /**
     * The same call turns mute-all on or off, depending on enable.
     */
    suspend fun muteAllMembers(enable: Boolean) = suspendCancellableCoroutine<Unit> { cont ->
        manager().muteAllGroupMembers(groupID, enable, SuspendUpdateCallback(cont))
    }

    // Applies a mute change broadcast for this group's conversation
    private fun onConversationMuted(info: Any?) {
        // Each cast or lookup that fails returns silently, so a malformed payload changes nothing.
        val map = info as? Map<*, *> ?: return
        val conversationID = map[KEY_CONVERSATION_ID] as? String ?: return
        val mute = map[KEY_MUTE] as? Boolean ?: return
        // Only the conversation whose ID is "group_" plus this store's groupID is applied. With
        // groupID "abc", "group_abc" updates muted and "group_abd" is ignored.
        if (conversationID == "group_$groupID") {
            muted.value = mute
        }
    }
}
