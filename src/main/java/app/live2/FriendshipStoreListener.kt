package app.live2

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener

class FriendshipStoreListener(
    private val store: ContactListStoreImpl
) : V2TIMFriendshipListener() {

    override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo?>?) {
        // Retries until compareAndSet succeeds, recomputing from the fresh value each pass, so a
        // concurrent write to friendApplicationList is not overwritten.
        while (true) {
            val curFriendList = store.friendApplicationList.value
            // Entries whose contactID has no matching userID are kept unchanged; a null infoList
            // leaves the whole list as it was.
            val newFriends = curFriendList.map { timFriend ->
                infoList?.firstOrNull { it?.userID == timFriend.contactID }?.let { timFriendInfo ->
                    timFriendInfo.toContactInfo().apply { isContact = true }
                } ?: timFriend
            }
            if (store.friendApplicationList.compareAndSet(curFriendList, newFriends)) {
                break
            }
        }
    }

    override fun onBlackListAdd(infoList: MutableList<V2TIMFriendInfo>?) {
        infoList?.map { it.toContactInfo() }?.forEach { friend ->
            if (!store.friendList.value.any { it.contactID == friend.contactID }) {
                store.friendList.value = store.friendList.value + friend
            }
        }
    }

    override fun onBlackListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.friendList.value = store.friendList.value.filterNot { it.contactID in deletedIds }
        }
    }

    override fun onFriendApplicationListAdded(applicationList: MutableList<V2TIMFriendApplication>?) {
        applicationList?.let { list ->
            val applicationInfoList = buildFriendApplicationInfos(store, list)
            val currentBlackList = store.blackList.value.toMutableList()
            // An entry with an existing applicationID is replaced in place and a new one is
            // appended, so order is kept.
            applicationInfoList.forEach { newApplicationInfo ->
                val index = currentBlackList.indexOfFirst { it.applicationID == newApplicationInfo.applicationID }
                if (index != -1) currentBlackList[index] = newApplicationInfo else currentBlackList.add(newApplicationInfo)
            }
            store.blackList.value = currentBlackList
            // The unread count is the whole size of blackList, not the number just added.
            store.friendApplicationUnreadCount.value = store.blackList.value.size
        }
    }

    override fun onFriendApplicationListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.blackList.value = store.blackList.value.filterNot { it.applicationID in deletedIds }
            store.friendApplicationUnreadCount.value = store.blackList.value.size
        }
    }

    override fun onFriendApplicationListRead() {
        store.friendApplicationUnreadCount.value = 0
    }

    override fun onFriendListAdded(users: MutableList<V2TIMFriendInfo>?) {
        users?.map { it.toContactInfo() }?.forEach { friend ->
            if (!store.friendApplicationList.value.any { it.contactID == friend.contactID }) {
                store.friendApplicationList.value = store.friendApplicationList.value + friend
            }
        }
    }

    override fun onFriendListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { deletedIds ->
            store.friendApplicationList.value =
                store.friendApplicationList.value.filterNot { it.contactID in deletedIds }
        }
    }
}
