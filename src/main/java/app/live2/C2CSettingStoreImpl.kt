/*
 * Backs the settings of a one-to-one chat with a single user: eight mutable flows hold profile,
 * remark, mute, pin, friend and blacklist state, and C2CSettingState exposes read-only views of
 * them. Most operations are launched on a main-thread coroutine scope and hand this store to
 * separate action objects, while checkBlacklistStatus and setFriendRemark call the friendship
 * manager directly. At construction the store registers a conversation listener with the SDK and
 * subscribes to muted-change events, so outside changes flow into the same state.
 */
package app.live2

import app.live.AddToBlockListAction
import app.live.DeleteFriendAction
import task.updateFriendRemark
import app.live.UserProfileLoader
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.C2CSettingState
import io.trtc.tuikit.atomicxcore.api.C2CSettingStore
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class C2CSettingStoreImpl(userID: String) : C2CSettingStore(userID) {
    /**
     * Kept as a property so action objects and onMutedChanged can read the user ID that was passed
     * to the base class.
     */
    val userId = userID
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Public so the launched actions and callbacks can write results; readers should use
     * getC2cSettingState, which only offers read-only views.
     */
    val nicknameFlow = MutableStateFlow("")
    val avatarFlow = MutableStateFlow("")
    val signatureFlow = MutableStateFlow("")
    val remarkFlow = MutableStateFlow("")
    val mutedFlow = MutableStateFlow(false)
    val pinnedFlow = MutableStateFlow(false)
    val friendFlow = MutableStateFlow(false)
    val blacklistFlow = MutableStateFlow(false)

    private val _c2cSettingState = C2CSettingState(
        nickname = nicknameFlow.asStateFlow(),
        avatarURL = avatarFlow.asStateFlow(),
        signature = signatureFlow.asStateFlow(),
        remark = remarkFlow.asStateFlow(),
        isNotDisturb = mutedFlow.asStateFlow(),
        isPinned = pinnedFlow.asStateFlow(),
        isContact = friendFlow.asStateFlow(),
        isInBlacklist = blacklistFlow.asStateFlow()
    )

    /**
     * The store keeps the only strong reference to this listener, which the SDK receives wrapped
     * in WeakConversationListener.
     */
    @Volatile
    private var conversationListener: ConversationChangeListener = ConversationChangeListener(this)

    @Volatile
    private var muteListener: KeyValueListener =
        KeyValueListener { key, data -> onMutedChanged(key, data) }

    /**
     * Both registrations run once per instance, before any fetch is made.
     */
    init {
        V2TIMManager.getConversationManager().addConversationListener(
            WeakConversationListener(
                conversationListener
            )
        )
        // muteListener forwards each emitted key and payload to onMutedChanged, where the payload
        // is filtered to this user.
        ConversationEventEmitter.subscribe("onConversationMutedChanged", muteListener)
    }


    override fun getC2cSettingState(): C2CSettingState = _c2cSettingState

    override fun fetchUserInfo(completion: CompletionHandler?) {
        // Runs on Dispatchers.Main, so the loader's writes to the flows happen on the main thread.
        scope.launch(block = UserProfileLoader(this, completion))
    }

    override fun setUserRemark(remark: String, completion: CompletionHandler?) {
        scope.launch { updateFriendRemark(this@C2CSettingStoreImpl, remark, completion) }
    }

    override fun addToBlacklist(completion: CompletionHandler?) {
        scope.launch(block = AddToBlockListAction(this, completion))
    }

    override fun removeFromBlacklist(completion: CompletionHandler?) {
        scope.launch { task.removeFromBlacklist(this@C2CSettingStoreImpl, completion) }
    }

    /**
     * Unlike its neighbours, this calls the SDK directly instead of launching on scope. The result
     * arrives through BlacklistCheckCallback.
     */
    override fun checkBlacklistStatus(completion: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getBlackList(
            BlacklistCheckCallback(this, completion)
        )
    }

    override fun deleteFriend(completion: CompletionHandler?) {
        scope.launch(block = DeleteFriendAction(this, completion))
    }

    /**
     * Suspends until UnitResumeCallback resumes cont from the SDK's setFriendInfo result; the
     * caller's coroutine waits for it.
     */
    suspend fun setFriendRemark(userId: String, remark: String) {
        suspendCancellableCoroutine<Unit> { cont ->
            val info = V2TIMFriendInfo().apply {
                this.userID = userId
                friendRemark = remark
            }
            V2TIMManager.getFriendshipManager().setFriendInfo(
                info,
                UnitResumeCallback(cont)
            )
        }
    }

    /**
     * Any missing or wrongly typed field returns without a change. For userId "alice", the payload
     * {conversationID: "c2c_alice", mute: true} sets mutedFlow to true, while "c2c_bob" is
     * ignored.
     */
    private fun onMutedChanged(key: String, data: Any?) {
        val payload = data as? Map<*, *> ?: return
        val conversationID = payload["conversationID"] as? String ?: return
        val mute = payload["mute"] as? Boolean ?: return
        if (conversationID != "c2c_$userId") return
        mutedFlow.value = mute
    }
}
