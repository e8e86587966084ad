/*
 * Keeps contact-list state in writable StateFlows and exposes them read-only through
 * contactListState, filling them from IM SDK requests and SDK events. Each fetch or action method
 * passes the SDK a callback object; most receive this store, and the flows are internal @JvmField
 * fields that code in this module can update directly. Listeners registered at construction keep
 * the state current after the initial fetches. The companion helpers convert SDK friend, group and
 * application records into the ContactInfo and FriendApplicationInfo values these flows hold.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ContactInfo
import io.trtc.tuikit.atomicxcore.api.ContactListState
import io.trtc.tuikit.atomicxcore.api.ContactListStore
import io.trtc.tuikit.atomicxcore.api.ContactType
import io.trtc.tuikit.atomicxcore.api.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.FriendApplicationType
import io.trtc.tuikit.atomicxcore.api.GroupApplicationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ContactListStoreImpl : ContactListStore() {

    /**
     * Writable backing state; each flow reaches consumers only as the read-only StateFlow wrapped
     * in contactListState below, so outside code can observe but not mutate it.
     */
    @JvmField internal val friendList = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField internal val friendApplicationList = MutableStateFlow<List<FriendApplicationInfo>>(emptyList())
    @JvmField internal val groupApplicationList = MutableStateFlow<List<GroupApplicationInfo>>(emptyList())
    @JvmField internal val blackList = MutableStateFlow<List<ContactInfo>>(emptyList())
    @JvmField internal val joinedGroupList = MutableStateFlow<List<ContactInfo>>(emptyList())
    /**
     * Unread counts start at zero until a listener or callback sets them.
     */
    @JvmField internal val friendApplicationUnreadCount = MutableStateFlow<Int>(0)
    @JvmField internal val groupApplicationUnreadCount = MutableStateFlow<Int>(0)
    /**
     * Both stay null until a lookup completes, and fetchUserInfo or fetchGroupInfo resets them to
     * null when a new lookup starts.
     */
    @JvmField internal val userInfo = MutableStateFlow<ContactInfo?>(null)
    @JvmField internal val groupInfo = MutableStateFlow<ContactInfo?>(null)

    /**
     * The public names differ from the backing fields: joinedGroupList is published as groupList,
     * userInfo as addFriendInfo and groupInfo as joinGroupInfo.
     */
    override val contactListState = ContactListState(
        blackList = blackList.asStateFlow(),
        friendList = friendList.asStateFlow(),
        groupList = joinedGroupList.asStateFlow(),
        friendApplicationList = friendApplicationList.asStateFlow(),
        groupApplicationList = groupApplicationList.asStateFlow(),
        friendApplicationUnreadCount = friendApplicationUnreadCount.asStateFlow(),
        groupApplicationUnreadCount = groupApplicationUnreadCount.asStateFlow(),
        addFriendInfo = userInfo.asStateFlow(),
        joinGroupInfo = groupInfo.asStateFlow()
    )

    /**
     * The real listeners are held strongly here because the SDK only gets weak-reference wrappers;
     * if these fields were dropped, the listeners could be collected and the wrappers would
     * unregister on the next event.
     */
    @Volatile
    private var friendListener: FriendshipStoreListener =
        FriendshipStoreListener(this)

    @Volatile
    private var groupListener: ContactGroupListener = ContactGroupListener(this)

    @Volatile
    private var unreadCountListener: UnreadCountObserver =
        UnreadCountObserver(this)

    /**
     * Registration happens once per instance at construction, so every new store adds its own set
     * of wrapped listeners to the SDK.
     */
    init {
        // The SDK only holds weak-reference wrappers around these listeners
        val dynamicFriendListener = FriendshipListenerWrapper(friendListener)
        V2TIMManager.getFriendshipManager().addFriendListener(dynamicFriendListener)

        val dynamicGroupListener = WeakGroupListener(groupListener)
        V2TIMManager.getInstance().addGroupListener(dynamicGroupListener)

        // The event name must match exactly the name the emitter publishes, or the unread-count
        // listener is never called.
        ConversationEventEmitter.subscribe("groupApplicationUnreadCountCleared", unreadCountListener)
    }

    /**
     * Each fetch returns at once; results reach the flows and the handler only through the
     * callback object when the SDK answers.
     */
    override fun fetchFriendList(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getFriendList(FriendListCallback(this, handler))
    }

    override fun fetchFriendApplicationList(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getFriendApplicationList(FriendApplicationListCallback(this, handler))
    }

    override fun fetchGroupApplicationList(handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().getGroupApplicationList(GroupApplicationFetchCallback(this, handler))
    }

    override fun fetchBlackList(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().getBlackList(BlacklistCallback(this, handler))
    }

    override fun fetchJoinedGroupList(handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().getJoinedGroupList(GroupListCallback(this, handler))
    }

    override fun clearFriendApplicationUnreadCount(handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().setFriendApplicationRead(ClearFriendAppUnreadCallback(this, handler))
    }

    override fun clearGroupApplicationUnreadCount(handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().setGroupApplicationRead(ClearGroupUnreadCallback(this, handler))
    }

    override fun fetchUserInfo(userID: String, handler: CompletionHandler?) {
        // Cleared first so observers do not keep showing the previous user while this request is
        // pending.
        userInfo.value = null
        V2TIMManager.getInstance().getUsersInfo(listOf<String>(userID), UserInfoCallback(this, handler, userID))
    }

    override fun fetchGroupInfo(groupID: String, handler: CompletionHandler?) {
        // Cleared first for the same reason as userInfo, so a stale group is not shown during the
        // lookup.
        groupInfo.value = null
        V2TIMManager.getGroupManager().getGroupsInfo(listOf<String>(groupID), JoinedGroupInfoCallback(this, handler, groupID))
    }

    override fun acceptFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler?) {
        // The SDK's own application object kept in info.application is passed back; the callback
        // also gets info so it can identify the handled entry.
        V2TIMManager.getFriendshipManager().acceptFriendApplication(info.application, 1, FriendAcceptCallback(this, handler, info))
    }

    override fun acceptGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        // Group applications are answered with the SDK's raw record and the original request
        // message carried in info.
        V2TIMManager.getGroupManager().acceptGroupApplication(info.rawData, info.requestMsg, GroupApplicationAcceptCallback(this, handler, info))
    }

    override fun refuseFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getFriendshipManager().refuseFriendApplication(info.application, RefuseFriendApplicationCallback(this, handler, info))
    }

    override fun refuseGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler?) {
        V2TIMManager.getGroupManager().refuseGroupApplication(info.rawData, info.requestMsg, GroupApplicationRefuseCallback(this, handler, info))
    }

    override fun addFriend(userID: String, remark: String?, addWording: String?, handler: CompletionHandler?) {
        // A new friend application is built from the arguments; remark and addWording may be null
        // and are set as given.
        val v2TIMFriendAddApplication = V2TIMFriendAddApplication(userID)
        v2TIMFriendAddApplication.addWording = addWording
        v2TIMFriendAddApplication.addSource = "Android"
        v2TIMFriendAddApplication.friendRemark = remark
        v2TIMFriendAddApplication.addType = 2
        // AddFriendCallback receives only the handler, not this store, so this call does not
        // itself change any flow.
        V2TIMManager.getFriendshipManager().addFriend(v2TIMFriendAddApplication, AddFriendCallback(handler))
    }

    override fun joinGroup(groupID: String, message: String?, handler: CompletionHandler?) {
        // Like addFriend, the callback gets no store reference, so joining a group reports only to
        // the handler.
        V2TIMManager.getInstance().joinGroup(groupID, message, JoinGroupCallback(handler))
    }

    override fun createGroup(
        groupType: String, groupName: String, groupID: String?,
        faceUrl: String?, contactList: List<ContactInfo>?,
        handler: CompletionHandler?
    ) {
        // groupID and faceUrl may be null and are passed through unchanged to the SDK.
        val groupInfo = V2TIMGroupInfo()
        groupInfo.setGroupType(groupType)
        groupInfo.setGroupName(groupName)
        groupInfo.setGroupID(groupID)
        groupInfo.setFaceUrl(faceUrl)

        // Stays null when contactList is null; an empty contactList yields an empty list instead,
        // so the SDK sees these two cases differently.
        var memberList: ArrayList<V2TIMCreateGroupMemberInfo?>? = null
        if (contactList != null) {
            memberList = ArrayList<V2TIMCreateGroupMemberInfo?>(contactList.size)
            for (contactInfo in contactList) {
                val info = V2TIMCreateGroupMemberInfo()
                info.setUserID(contactInfo.contactID)
                // Every listed contact joins with the ordinary member role; no contact is made an
                // admin or owner here.
                info.setRole(V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER)
                memberList.add(info)
            }
        }
        // CreateGroupCallback receives this store, so a created group can be reflected in the
        // store's state.
        V2TIMManager.getGroupManager().createGroup(groupInfo, memberList, CreateGroupCallback(this, handler))
    }

    companion object {
        @JvmStatic
        fun buildFriendApplicationInfos(friendApplicationList: List<V2TIMFriendApplication?>): ArrayList<FriendApplicationInfo> {
            val friendApplicationInfos: ArrayList<FriendApplicationInfo> =
                ArrayList<FriendApplicationInfo>()
            val filteredApplications: ArrayList<V2TIMFriendApplication> = ArrayList<V2TIMFriendApplication>()
            // Example: three entries, two incoming and one outgoing, produce two infos in their
            // original order.
            for (application in friendApplicationList) {
                if (application!!.getType() == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) {
                    filteredApplications.add(application)
                }
            }

            for (application in filteredApplications) {
                // The SDK object is stored as the first argument so accept and refuse can later
                // pass it back to the SDK.
                val info = FriendApplicationInfo(
                    application,
                    application.userID ?: "",
                    application.faceUrl,
                    if (!application.nickname.isNullOrEmpty()) application.nickname else application.userID,
                    type = FriendApplicationType.Companion.parse(application.type),
                    addWording = application.addWording
                )
                friendApplicationInfos.add(info)
            }
            return friendApplicationInfos
        }

        @JvmStatic
        fun toContactInfo(friendInfo: V2TIMFriendInfo): ContactInfo {
            return ContactInfo(
                friendInfo.userID ?: "", ContactType.USER, friendInfo.userProfile.faceUrl,
                if (!friendInfo.friendRemark.isNullOrEmpty()) friendInfo.friendRemark else if (!friendInfo.userProfile.nickName.isNullOrEmpty()) friendInfo.userProfile.nickName else friendInfo.userID)
        }

        @JvmStatic
        fun groupToContactInfo(groupInfo: V2TIMGroupInfo): ContactInfo {
            return ContactInfo(
                groupInfo.getGroupID(), ContactType.GROUP, groupInfo.getFaceUrl(),
                groupInfo.getGroupName())
        }
    }
}
