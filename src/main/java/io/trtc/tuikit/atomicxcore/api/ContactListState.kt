/*
 * Bundles observable contact data for collectors: friend, group and blocked lists, pending friend
 * and group applications with unread counts, and add-friend and join-group lookup results.
 */
package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.StateFlow

data class ContactListState(
    val blackList: StateFlow<out List<ContactInfo>>,
    val friendList: StateFlow<out List<ContactInfo>>,
    val groupList: StateFlow<out List<ContactInfo>>,
    val friendApplicationList: StateFlow<out List<FriendApplicationInfo>>,
    val groupApplicationList: StateFlow<out List<GroupApplicationInfo>>,
    val friendApplicationUnreadCount: StateFlow<Int>,
    val groupApplicationUnreadCount: StateFlow<Int>,
    val addFriendInfo: StateFlow<ContactInfo?>,
    val joinGroupInfo: StateFlow<ContactInfo?>
) {
    /**
     * Anyone can read this, but only code inside this module can assign it.
     */
    var createdGroupID: String? = null
        internal set
}
