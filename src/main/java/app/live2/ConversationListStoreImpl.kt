/*
 * Exposes a conversation list for the UI as state flows and drives the IM SDK's conversation,
 * message and friendship managers to read and change conversations. Construction registers a
 * conversation listener and a friend listener with the SDK, each wrapped in an adapter. Each
 * public operation calls one SDK method and passes a callback object that receives this store, the
 * caller's completion handler and usually the conversation ID. Paging needs fetchConversationList
 * to run first, because it saves the option that fetchMoreConversationList reads along with
 * hasMore and nextSeq. The companion turns SDK conversations into ConversationInfo and applies
 * mute changes to the held list.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.ConversationInfo
import io.trtc.tuikit.atomicxcore.api.ConversationListState
import io.trtc.tuikit.atomicxcore.api.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.ConversationReceiveOption
import io.trtc.tuikit.atomicxcore.api.ConversationType
import io.trtc.tuikit.atomicxcore.api.GroupType
import io.trtc.tuikit.atomicxcore.api.MessageInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 会话列表 Store
 */
class ConversationListStoreImpl : ConversationListStore() {

    // 内部状态
    val conversations = MutableStateFlow<List<ConversationInfo>>(emptyList())
    /**
     * Starts true, so the first fetchMoreConversationList call is not refused by this check, which
     * runs before the fetch option check.
     */
    val hasMore = MutableStateFlow(true)
    @JvmField val totalUnreadCount = MutableStateFlow(0L)

    /**
     * Null until fetchConversationList runs; while it is null fetchMoreConversationList fails with
     * 6017, and once set its count is reused as the page size.
     */
    var fetchOption: ConversationFetchOption? = null
    /**
     * Used as the start position of the next page and masked to an unsigned 32-bit value before it
     * is sent.
     */
    var nextSeq: Int = 0

    // 状态暴露
    val listState = ConversationListState(
        conversationList = conversations.asStateFlow(),
        hasMoreConversation = hasMore.asStateFlow(),
        totalUnreadCount = totalUnreadCount.asStateFlow()
    )

    // 监听器
    @Volatile
    var conversationListener = ConversationListener(this)

    /**
     * Volatile so a replaced listener reference is seen by other threads; the adapters built in
     * init keep the instances that existed at construction, so replacing a field does not change
     * what the SDK calls.
     */
    @Volatile
    var friendListener = FriendConversationSync(this)

    init {
        // The SDK managers hold these adapters, not the listeners themselves.
        val conversationListenerAdapter = WeakConversationListener(conversationListener)
        val friendListenerAdapter = FriendshipListenerWrapper(friendListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListenerAdapter)
        V2TIMManager.getFriendshipManager().addFriendListener(friendListenerAdapter)
    }

    /**
     * Returns the ConversationListState built once at construction, so every caller observes the
     * same flows.
     */
    override val conversationListState: ConversationListState get() = listState

    /**
     * Always requests from position 0 with an empty filter, so it reloads the first page; the
     * option is saved before the request so later pages use the same count.
     */
    override fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler?) {
        val filter = V2TIMConversationListFilter()

        // 保存选项
        fetchOption = option

        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, option.count, ConversationListCallback(this, completion))
    }

    /**
     * Checks run in order: no more pages, then no saved option; both fail through completion with
     * 6017 and send no request.
     */
    override fun fetchMoreConversationList(completion: CompletionHandler?) {
        if (!hasMore.value) {
            completion?.onFailure(6017, "No more conversation")
            return
        }

        val option = fetchOption
        if (option == null) {
            completion?.onFailure(6017, "Please call fetchConversationList first")
            return
        }

        val filter = V2TIMConversationListFilter()

        // Example: nextSeq = -1 becomes 4294967295L after the mask, while 50 stays 50.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, nextSeq.toLong().and(0xFFFFFFFFL), option.count, ConversationPageCallback(this, completion))
    }

    override fun fetchConversationInfo(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getConversation(conversationID, ConversationFetchCallback(this, completion))
    }

    override fun deleteConversation(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, ConversationDeleteCallback(this, completion, conversationID))
    }

    override fun clearConversationUnreadCount(conversationID: String, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, ClearUnreadCountCallback(this, completion, conversationID))
    }

    /**
     * A null draft is sent as an empty string, and the same empty string is given to the callback,
     * so null and empty drafts are handled alike.
     */
    override fun setConversationDraft(conversationID: String, draft: String?, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().setConversationDraft(
            conversationID,
            draft ?: "",
            ConversationRemarkCallback(this, completion, conversationID, draft ?: "")
        )
    }

    /**
     * Pinning and unpinning send the matching boolean to the SDK but use different callback
     * classes.
     */
    override fun pinConversation(conversationID: String, pin: Boolean, completion: CompletionHandler?) {
        if (pin) {
            V2TIMManager.getConversationManager().pinConversation(conversationID, true, ConversationPinCallback(this, completion, conversationID))
        } else {
            V2TIMManager.getConversationManager().pinConversation(conversationID, false, ConversationUnpinCallback(this, completion, conversationID))
        }
    }

    /**
     * The ID prefix chooses the SDK call. "group_123" gives groupID "123" and "c2c_u1" gives
     * userID "u1". An ID with neither prefix, or with nothing after the prefix, fails with 6017
     * and sends no request.
     */
    override fun muteConversation(conversationID: String, mute: Boolean, completion: CompletionHandler?) {
        var userID: String? = null
        var groupID: String? = null
        if (conversationID.startsWith("c2c_")) {
            userID = conversationID.replace("c2c_", "")
        }
        if (conversationID.startsWith("group_")) {
            groupID = conversationID.replace("group_", "")
        }

        // mute maps to 2 and unmute to 0, and the same value is passed both to the SDK and to the
        // callback.
        val opt = if (mute) 2 else 0

        // The group branch is tested first; a "c2c_" ID never sets groupID, so at most one branch
        // matches.
        if (groupID != null && groupID.isNotEmpty()) {
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupID, opt, ChangeSettingCallback(completion, opt, this, conversationID, mute))
        } else if (userID != null && userID.isNotEmpty()) {
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(listOf(userID), opt, ChangeSettingCallback(completion, opt, this, conversationID, mute))
        } else {
            completion?.onFailure(6017, "conversationID is invalid")
        }
    }

    override fun clearConversationMessages(conversationID: String, completion: CompletionHandler?) {
        var userID: String? = null
        var groupID: String? = null

        // 解析 conversationID: "c2c_userID" or "group_groupID"
        if (conversationID.startsWith("c2c_")) {
            userID = conversationID.replace("c2c_", "")
        }
        if (conversationID.startsWith("group_")) {
            groupID = conversationID.replace("group_", "")
        }

        when {
            // C2C and group histories use different SDK calls and callback classes; both callbacks
            // get the full conversation ID, not the stripped one.
            userID != null && userID.isNotEmpty() -> {
                // C2C 会话
                V2TIMManager.getMessageManager().clearC2CHistoryMessage(userID, ConversationClearCallback(conversationID, completion))
            }
            groupID != null && groupID.isNotEmpty() -> {
                V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupID, ConversationHistoryClearCallback(conversationID, completion))
            }
        }
    }

    /**
     * Wraps the single conversation ID in a one-element list; isUnread sets or clears the unread
     * mark.
     */
    override fun markConversationUnread(conversationID: String, isUnread: Boolean, completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().markConversation(
            listOf(conversationID),
            V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD,
            isUnread,
            SimpleListCallback(completion)
        )
    }

    override fun getConversationTotalUnreadCount(completion: CompletionHandler?) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(UnreadCountCallback(this, completion))
    }

    companion object {

        /**
         * V2TIMConversation → ConversationInfo
         */
        @JvmStatic
        fun toConversationInfo(conversation: V2TIMConversation): ConversationInfo {
            val conversationID = conversation.conversationID

            // ConversationType extraction
            val type: ConversationType
            // SDK type values other than C2C and group map to UNKNOWN, and groupType is parsed
            // only for group conversations, so it stays null otherwise.
            when (conversation.type) {
                V2TIMConversation.V2TIM_C2C -> type = ConversationType.C2C
                V2TIMConversation.V2TIM_GROUP -> type = ConversationType.GROUP
                else -> type = ConversationType.UNKNOWN
            }

            // GroupType extraction
            var groupType: GroupType? = null
            if (conversation.type == V2TIMConversation.V2TIM_GROUP) {
                groupType = GroupType.parse(conversation.groupType)
            }

            // Other basic fields
            val avatarURL = conversation.faceUrl
            val title = conversation.showName

            // Last message mapping
            val litelistMsg = conversation.lastMessage
            // lastMessage stays null when the SDK conversation has no last message.
            var lastMessage: MessageInfo? = null
            if (litelistMsg != null) {
                lastMessage = litelistMsg.toMessageInfo()
            }

            val draftText = conversation.draftText
            var lastMessageTime: Long = 0
            // A non-empty draft makes the draft time the timestamp; otherwise the last message
            // time is used, or 0 when there is none. Example: draft "hi" with draftTimestamp 1700
            // gives 1700 even if the last message is newer.
            if (draftText == null || draftText.isEmpty()) {
                if (conversation.lastMessage != null) {
                    lastMessageTime = conversation.lastMessage.timestamp
                }
            } else {
                lastMessageTime = conversation.draftTimestamp
            }
            val unreadCount = conversation.unreadCount
            val isPinned = conversation.isPinned

            val orderKey = conversation.orderKey

            // A recvOpt that parse cannot map falls back to RECEIVE, the same default
            // applyMuteState uses.
            var receiveOption = ConversationReceiveOption.parse(conversation.recvOpt)
            if (null == receiveOption) {
                receiveOption = ConversationReceiveOption.RECEIVE
            }

            return ConversationInfo(
                conversationID = conversationID,
                type = type,
                groupType = groupType,
                avatarURL = avatarURL,
                title = title,
                lastMessage = lastMessage,
                timestamp = lastMessageTime,
                unreadCount = unreadCount,
                isPinned = isPinned,
                orderKey = orderKey,
                receiveOption = receiveOption
            )
        }


        /**
         * Rewrites the receive option only on the entry whose ID matches and keeps the others,
         * then assigns a new list so the StateFlow can emit. An ID that is not in the list leaves
         * the contents unchanged, but onConversationMutedChanged is still dispatched with the
         * given mute flag.
         */
        @JvmStatic


        fun applyMuteState(
            opt: Int,
            store: ConversationListStoreImpl,
            conversationID: String,
            mute: Boolean
        ) {
            var receiveOption = ConversationReceiveOption.parse(opt)
            if (null == receiveOption) {
                receiveOption = ConversationReceiveOption.RECEIVE
            }
            val updated = store.conversations.value.map { info ->
                if (info.conversationID == conversationID) info.copy(
                    receiveOption = receiveOption
                ) else info
            }
            store.conversations.value = updated
            ConversationEventEmitter.dispatch(
                "onConversationMutedChanged",
                mapOf("conversationID" to conversationID, "mute" to mute)
            )
        }
    }
}
