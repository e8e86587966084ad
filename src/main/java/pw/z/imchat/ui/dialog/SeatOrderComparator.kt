/*
 * Orders users by the position of their seat in the seat map's key iteration order; a user missing
 * from the map gets -1 and sorts first.
 */
package pw.z.imchat.ui.dialog

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo

class SeatOrderComparator(
    private val dialog: RoomOnlineUserListDialog
) : Comparator<UserInfo> {
    override fun compare(user1: UserInfo, user2: UserInfo): Int {
        val index1 =
            dialog.seatInfoMap.keys.indexOfFirst { dialog.seatInfoMap[it] == user1.userId.toString() }
        val index2 =
            dialog.seatInfoMap.keys.indexOfFirst { dialog.seatInfoMap[it] == user2.userId.toString() }
        return compareValues(index1, index2)
    }
}
