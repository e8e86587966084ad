/*
 * Backs the member-picking screens of a chat group by loading group members, mutual followers and
 * conversations through the IM SDK and publishing each as a LiveData list of UserSelector. To add
 * members, getGroupMemberList runs with isOnlyId set so that it fills groupMemberIds, and its last
 * page then calls getMutualFollowers, which uses those ids to mark followers who are already in
 * the group. Each paged load appends to a shared list across recursive calls and clears it only
 * when asked for its first page. Kick and invite run the caller's action on success, and
 * saveForwardHistory keeps a recent-forward list per login user in MMKV.
 */
package pw.z.imchat.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import pw.z.imchat.bean.ForwardHistoryData
import pw.z.imchat.bean.UserInfo
import pw.z.imchat.bean.UserSelector

class SelectGroupMemberViewModel : ViewModel() {

    /**
     * Filled only by getGroupMemberList with isOnlyId, and read by the follower checks, so the id
     * load must finish before followers are classified; calling getMutualFollowers from the last
     * id page keeps that order.
     */
    private val groupMemberIds = mutableListOf<String>()
    /**
     * Holds the member page results until the final page is published.
     */
    private val groupMembers = mutableListOf<UserSelector>()
    /**
     * Holds follower pages across recursive cursor calls until the final page is published.
     */
    private val mutualFollowers = mutableListOf<UserSelector>()
    private val conversations = mutableListOf<UserSelector>()
    // 群成员列表
    private val _groupMemberList = MutableLiveData<List<UserSelector>>()
    /**
     * The published value is the groupMembers list object itself, so a later clear or reload
     * changes what observers already hold.
     */
    val groupMemberList: LiveData<List<UserSelector>> = _groupMemberList

    // 群成员邀请的互粉列表
    private val _inviteMutualFollowers = MutableLiveData<List<UserSelector>>()
    val inviteMutualFollowers: LiveData<List<UserSelector>> = _inviteMutualFollowers

    // 会话列表
    private val _conversationList = MutableLiveData<List<UserSelector>>()
    val conversationList: LiveData<List<UserSelector>> = _conversationList

    /**
     * 从指定群聊中移除指定的群成员
     * @param groupId 群id
     * @param selectedList 要移除的群成员列表
     * @param successAction 移除成功时的回调
     */
    fun removeGroupMember(
        groupId: String, selectedList: List<UserSelector>,
        successAction: (() -> Unit)
    ) {
        // Each selected entry is turned into its user id, and RemoveCallback runs successAction
        // only when the SDK reports success.
        V2TIMManager.getGroupManager().kickGroupMember(
            groupId,
            selectedList.map { it.data.userid },
            "",
            0,
            RemoveCallback(successAction)
        )
    }

    /**
     * 向指定群聊中添加指定的群成员
     * @param groupId 群id
     * @param selectedList 要邀请的群成员列表
     * @param successAction 邀请成功时的回调
     */
    fun addGroupMember(
        groupId: String, selectedList: List<UserSelector>,
        successAction: (() -> Unit)
    ) {
        // Passes the selected user ids, and InviteCallback runs successAction only when the SDK
        // reports success.
        V2TIMManager.getGroupManager().inviteUserToGroup(
            groupId,
            selectedList.map { it.data.userid },
            InviteCallback(successAction)
        )
    }

    /**
     * 获取互相关注的好友列表
     */
    fun getMutualFollowers(nextCursor: String = "", excludedIds: List<String>? = null) {
        // An empty cursor marks a fresh first page, so earlier results are dropped; recursive
        // calls pass a non-empty cursor and keep appending.
        if (TextUtils.isEmpty(nextCursor)) {
            mutualFollowers.clear()
        }
        val callback = object : V2TIMValueCallback<V2TIMUserInfoResult> {
            override fun onSuccess(result: V2TIMUserInfoResult) {
                val nextSeq = result.nextCursor
                val list = result.userFullInfoList
                // A non-empty nextCursor means more pages follow. For example, a first call
                // returns cursor "a", so page one is stored and "a" is requested; that reply
                // returns "", so page two is stored and both pages are posted together.
                if (nextSeq.isNotEmpty()) {
                    list.forEach {
                        if (it != null) {
                            mutualFollowers.add(
                                UserSelector(
                                    isAlreadySelected(it, excludedIds),
                                    isInvitable(it, excludedIds),
                                    UserInfo(it.userID, it.nickName, it.faceUrl)
                                )
                            )
                        }
                    }
                    return getMutualFollowers(result.nextCursor, excludedIds)
                }
                list.forEach {
                    if (it != null) {
                        mutualFollowers.add(
                            UserSelector(
                                isAlreadySelected(it, excludedIds),
                                isInvitable(it, excludedIds),
                                UserInfo(it.userID, it.nickName, it.faceUrl)
                            )
                        )
                    }
                }
                // Publishes the whole accumulated list once, after the final page.
                _inviteMutualFollowers.postValue(mutualFollowers)
            }

            override fun onError(code: Int, desc: String?) {}

            // isAlreadySelected and isInvitable are exact opposites. A user who is excluded or is
            // already a group member shows as selected and cannot be chosen; any other user is
            // unselected and invitable.
            fun isAlreadySelected(fullInfo: V2TIMUserFullInfo, excludedIds: List<String>? = null): Boolean {
                return excludedIds?.contains(fullInfo.userID) == true || groupMemberIds.contains(fullInfo.userID)
            }

            fun isInvitable(fullInfo: V2TIMUserFullInfo, excludedIds: List<String>? = null): Boolean {
                return !groupMemberIds.contains(fullInfo.userID) && (excludedIds?.contains(fullInfo.userID) != true)
            }
        }
        V2TIMManager.getFriendshipManager().getMutualFollowersList(nextCursor, callback)
    }

    /**
     * 获取群成员列表
     */
    fun getGroupMemberList(
        groupId: String, nextSeq: Long = 0,
        isRemove: Boolean = false, isOnlyId: Boolean = false
    ) {
        // Page zero starts a new load, so both the member list and the id list are reset.
        if (nextSeq == 0L) {
            groupMembers.clear()
            groupMemberIds.clear()
        }
        val callback = object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(result: V2TIMGroupMemberInfoResult?) {
                result?.apply {
                    val next = this.nextSeq
                    val list = this.memberInfoList
                    // A non-zero next sequence means more members remain, so this page is stored
                    // and the next one is requested with the same flags.
                    if (next != 0L) {
                        list.forEach {
                            // In id-only mode just the user id is kept, and no selector rows are
                            // built.
                            if (isOnlyId) {
                                groupMemberIds.add(it.userID)
                            } else {
                                groupMembers.add(
                                    UserSelector(
                                        isSelect = false, isOptional = isSelectable(it, isRemove),
                                        data = UserInfo(
                                            userid = it.userID, name = it.nickName, avatar = it.faceUrl, nameCard = it.nameCard
                                        )
                                    )
                                )
                            }
                        }
                        return getGroupMemberList(groupId, next, isRemove, isOnlyId)
                    }
                    list.forEach {
                        if (isOnlyId) {
                            groupMemberIds.add(it.userID)
                        } else {
                            groupMembers.add(
                                UserSelector(
                                    isSelect = false, isOptional = isSelectable(it, isRemove),
                                    data = UserInfo(
                                        userid = it.userID, name = it.nickName, avatar = it.faceUrl, nameCard = it.nameCard
                                    )
                                )
                            )
                        }
                    }
                    // 只取成员ID时说明是添加群成员，还需要获取互关列表
                    if (isOnlyId) {
                        // Called with no excluded ids, so only group membership marks followers as
                        // already selected.
                        getMutualFollowers()
                    } else {
                        // Publishes the members only outside id-only mode, because in that mode
                        // the follower list is what gets shown.
                        _groupMemberList.value = groupMembers
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {}

            // For removal, everyone except the owner can be picked. Otherwise both admins and the
            // owner are locked, so for example an admin is selectable for removal but not in the
            // other mode.
            fun isSelectable(infoResult: V2TIMGroupMemberFullInfo, isRemove: Boolean): Boolean {
                return if (isRemove) {
                    infoResult.role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                } else {
                    infoResult.role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN &&
                            infoResult.role != V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER
                }
            }
        }
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, nextSeq, callback)
    }

    /**
     * Does not inspect the per-member results, so successAction runs whenever the call as a whole
     * succeeds.
     */
    private class InviteCallback(
        private val successAction: (() -> Unit)
    ) : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
        override fun onSuccess(memberList: List<V2TIMGroupMemberOperationResult>?) {
            successAction.invoke()
        }

        override fun onError(code: Int, desc: String?) { }
    }

    private class RemoveCallback(
        private val successAction: (() -> Unit)
    ) : V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> {
        override fun onSuccess(memberList: List<V2TIMGroupMemberOperationResult>?) {
            successAction.invoke()
        }

        override fun onError(code: Int, desc: String?) { }
    }


    /**
     * 保存用户选择的转发会话到转发历史记录
     * @param selector 用户选择的转发会话列表
     */
    fun saveForwardHistory(selector: List<UserSelector>) {
        // runCatching swallows any exception from parsing or storage, and the returns inside exit
        // the whole function, skipping the save when no user is logged in or nothing was selected.
        runCatching {
            val selections = selector.map { it.data }
            val mmkv = MMKV.defaultMMKV()
            val userId = V2TIMManager.getInstance().loginUser ?: return
            if (selections.isEmpty()) return
            // The key embeds the login user id, so each account keeps its own history.
            val historyKey = "forwarding_history_$userId"

            // 获取现有历史记录
            val historyJson = mmkv.getString(historyKey, "[]")
            // A missing key reads as "[]", which gives an empty list, and a null parse result also
            // falls back to a new list.
            val history: MutableList<ForwardHistoryData> =
                GsonUtils.fromJson(historyJson, object : com.google.gson.reflect.TypeToken<MutableList<ForwardHistoryData>>() {}.type)
                    ?: mutableListOf()

            // 添加新的选择到历史记录
            for (userInfo in selections) {
                // 检查是否已存在相同ID和类型的条目
                val existingIndex = history.indexOfFirst {
                    // Matching on both id and isGroup keeps a user and a group that share an id as
                    // separate entries.
                    it.id == userInfo.userid && it.isGroup == userInfo.isGroup
                }

                // An entry that already exists only gets a fresh timestamp, so its stored name and
                // faceUrl stay as first saved.
                if (existingIndex != -1) {
                    // 如果存在，更新时间戳
                    history[existingIndex].timestamp = System.currentTimeMillis()
                } else {
                    // 如果不存在，添加新条目
                    history.add(
                        ForwardHistoryData(
                            id = userInfo.userid,
                            name = userInfo.name,
                            faceUrl = userInfo.avatar,
                            isGroup = userInfo.isGroup,
                            timestamp = System.currentTimeMillis()
                        )
                    )
                }
            }

            // 按时间戳倒序排序（最新的在前面）
            history.sortByDescending { it.timestamp }

            // 最多保留20条记录
            if (history.size > 20) {
                // 截取前20条
                val trimmedHistory = history.subList(0, 20)
                // Because the list was sorted newest first, keeping indices 0 to 19 drops the
                // oldest. For example, 19 stored entries plus 3 new ones make 22, and the two
                // oldest are discarded.
                mmkv.putString(historyKey, GsonUtils.toJson(trimmedHistory))
            } else {
                mmkv.putString(historyKey, GsonUtils.toJson(history))
            }
        }
    }

    fun loadConversationList() {
        // The list is cleared before the request, so a reload never appends to the previous
        // result.
        conversations.clear()
        // Starts at sequence 0 and asks for Int.MAX_VALUE conversations, so the whole list is
        // fetched in one call without paging.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                val convs = result.conversationList
                if (convs != null) {
                    for (conv in convs) {
                        // One-to-one chats take the peer's userID and other chats take the
                        // groupID. isGroup is set only for group conversations, and every row
                        // starts unselected but selectable.
                        conversations.add(
                            UserSelector(false, true, UserInfo(
                                if (conv.type == V2TIMConversation.V2TIM_C2C) conv.userID else conv.groupID,
                                conv.showName, conv.faceUrl, null, conv.type == V2TIMConversation.V2TIM_GROUP
                            ))
                        )
                    }
                }
                // This is posted even when the SDK returns no list, so observers then receive an
                // empty list.
                _conversationList.value = conversations
            }

            override fun onError(code: Int, desc: String) {}
        })
    }
}
