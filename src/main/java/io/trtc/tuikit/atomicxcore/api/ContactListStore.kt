/*
 * Declares the contract for contact and group data: callers read shared state from
 * contactListState, and each fetch, clear, create, join, add, accept or refuse operation reports
 * its outcome through an optional CompletionHandler that defaults to null. Callers get an instance
 * from the companion create(), which hides the concrete ContactListStoreImpl behind this abstract
 * type.
 */
package io.trtc.tuikit.atomicxcore.api

import app.live2.ContactListStoreImpl
import kotlin.jvm.JvmStatic

abstract class ContactListStore {
    abstract val contactListState: ContactListState

    abstract fun fetchFriendList(handler: CompletionHandler? = null)

    abstract fun fetchUserInfo(userID: String, handler: CompletionHandler? = null)

    abstract fun fetchGroupInfo(groupID: String, handler: CompletionHandler? = null)

    abstract fun fetchFriendApplicationList(handler: CompletionHandler? = null)

    abstract fun clearFriendApplicationUnreadCount(handler: CompletionHandler? = null)

    abstract fun fetchBlackList(handler: CompletionHandler? = null)

    abstract fun fetchJoinedGroupList(handler: CompletionHandler? = null)

    abstract fun fetchGroupApplicationList(handler: CompletionHandler? = null)

    abstract fun clearGroupApplicationUnreadCount(handler: CompletionHandler? = null)

    /**
     * Only groupType and groupName are required; groupID, introduction and memberList default to
     * null, so callers may leave them out.
     */
    abstract fun createGroup(
        groupType: String,
        groupName: String,
        groupID: String? = null,
        introduction: String? = null,
        memberList: List<ContactInfo>? = null,
        handler: CompletionHandler? = null
    )

    abstract fun joinGroup(groupID: String, helloMessage: String? = null, handler: CompletionHandler? = null)

    abstract fun addFriend(userID: String, addWording: String? = null, remark: String? = null, handler: CompletionHandler? = null)

    abstract fun acceptFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler? = null)

    abstract fun refuseFriendApplication(info: FriendApplicationInfo, handler: CompletionHandler? = null)

    abstract fun acceptGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler? = null)

    abstract fun refuseGroupApplication(info: GroupApplicationInfo, handler: CompletionHandler? = null)

    companion object {
        // Builds a new ContactListStoreImpl on every call, so two calls give two separate stores
        // rather than one shared instance.
        @JvmStatic
        fun create(): ContactListStore = ContactListStoreImpl()
    }
}
