package pw.z.imchat.vm.launchgroup

import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.util.getUserDisplayName

/**
 * Orders friends by the natural String order of their display names.
 */
class FriendNameComparator : Comparator<DtFriendInfo> {
    override fun compare(o1: DtFriendInfo, o2: DtFriendInfo): Int {
        val nameLeft = o1.friendInfo.getUserDisplayName()
        val nameRight = o2.friendInfo.getUserDisplayName()
        return compareValues(nameLeft, nameRight)
    }
}
