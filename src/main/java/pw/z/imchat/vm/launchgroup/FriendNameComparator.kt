/*
 * Orders friend entries by the name getUserDisplayName derives from each one's friend info, using
 * compareValues, under which a null sorts first.
 */
package pw.z.imchat.vm.launchgroup

import pw.z.imchat.bean.DtFriendInfo
import pw.z.imchat.util.getUserDisplayName

class FriendNameComparator : Comparator<DtFriendInfo> {
    override fun compare(o1: DtFriendInfo, o2: DtFriendInfo): Int {
        val nameLeft = getUserDisplayName(o1.friendInfo)
        val nameRight = getUserDisplayName(o2.friendInfo)
        return compareValues(nameLeft, nameRight)
    }
}
