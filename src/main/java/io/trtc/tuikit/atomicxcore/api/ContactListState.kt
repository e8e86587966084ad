package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

data class ContactListState(
    val blackList: a0_2<out List<ContactInfo>>,
    val friendList: a0_2<out List<ContactInfo>>,
    val groupList: a0_2<out List<ContactInfo>>,
    val friendApplicationList: a0_2<out List<FriendApplicationInfo>>,
    val groupApplicationList: a0_2<out List<GroupApplicationInfo>>,
    val friendApplicationUnreadCount: a0_2<Int>,
    val groupApplicationUnreadCount: a0_2<Int>,
    val addFriendInfo: a0_2<ContactInfo?>,
    val joinGroupInfo: a0_2<ContactInfo?>
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; only
     * this module can set it.
     */
    var createdGroupID: String? = null
        internal set
}
