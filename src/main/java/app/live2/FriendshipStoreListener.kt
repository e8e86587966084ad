/*
 * Applies IM friendship events to the contact list store's flows: friendList, blackList,
 * friendApplicationList and friendApplicationUnreadCount. Each callback reads the current list and
 * writes back a new one, and does nothing when the SDK passes a null list. Added friends and
 * blacklist entries are deduplicated by contactID, applications are replaced or appended by
 * applicationID, and deletions filter by ID. Only friend-info changes use a compareAndSet retry
 * loop; the other callbacks assign value directly.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener

class FriendshipStoreListener(
    private val store: ContactListStoreImpl
) : V2TIMFriendshipListener() {

    override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo?>?) {
        // Retries until compareAndSet succeeds, recomputing from the fresh value each pass, so a
        // concurrent write to friendList is not overwritten.
        while (true) {
            val curFriendList = store.friendList.value
            // Each existing friend is replaced by a fresh ContactInfo marked as a contact when
            // infoList carries its userID; friends missing from infoList stay as they are, and
            // infos for unknown users are ignored, so this never adds friends.
            val newFriends = curFriendList.map { timFriend ->
                infoList?.firstOrNull { it?.userID == timFriend.contactID }?.let { timFriendInfo ->
                    ContactListStoreImpl.toContactInfo(timFriendInfo).apply { isContact = true }
                } ?: timFriend
            }
            if (store.friendList.compareAndSet(curFriendList, newFriends)) {
                break
            }
        }
    }

    override fun onBlackListAdd(infoList: MutableList<V2TIMFriendInfo>?) {
        infoList?.map { ContactListStoreImpl.toContactInfo(it) }?.forEach { friend ->
            if (!store.blackList.value.any { it.contactID == friend.contactID }) {
                store.blackList.value = store.blackList.value + friend
            }
        }
    }

    /**
     * A null ID list leaves blackList unchanged; IDs with no matching entry are ignored.
     */
    override fun onBlackListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.blackList.value = store.blackList.value.filterNot { it.contactID in deletedIds }
        }
    }

    override fun onFriendApplicationListAdded(applicationList: MutableList<V2TIMFriendApplication>?) {
        applicationList?.let { list ->
            val applicationInfoList = ContactListStoreImpl.buildFriendApplicationInfos(list)
            val currentApplications = store.friendApplicationList.value.toMutableList()
            applicationInfoList.forEach { newApplicationInfo ->
                val index = currentApplications.indexOfFirst { it.applicationID == newApplicationInfo.applicationID }
                // For example, with applications A and B stored and incoming B' and C, B is
                // replaced in place and C is appended, giving A, B', C.
                if (index != -1) currentApplications[index] = newApplicationInfo else currentApplications.add(newApplicationInfo)
            }
            store.friendApplicationList.value = currentApplications
            // The unread count is the whole size of friendApplicationList, not the number just added.
            store.friendApplicationUnreadCount.value = store.friendApplicationList.value.size
        }
    }

    override fun onFriendApplicationListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.friendApplicationList.value = store.friendApplicationList.value.filterNot { it.applicationID in deletedIds }
            store.friendApplicationUnreadCount.value = store.friendApplicationList.value.size
        }
    }

    override fun onFriendApplicationListRead() {
        store.friendApplicationUnreadCount.value = 0
    }

    override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>?) {
        users?.map { ContactListStoreImpl.toContactInfo(it).apply { isContact = true } }?.forEach { friend ->
            if (!store.friendList.value.any { it.contactID == friend.contactID }) {
                store.friendList.value = store.friendList.value + friend
            }
        }
    }

    override fun onFriendListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.friendList.value =
                store.friendList.value.filterNot { it.contactID in deletedIds }
        }
    }
}
