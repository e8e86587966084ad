/*
 * Holds one room user's profile; avatar, introduced, nickName, onlineFlag and sex may be null,
 * while the other fields may not.
 */
package pw.z.imchat.bean.response

data class RoomUserInfo(
    val accompanyId: String,
    val accompanyLevel: String,
    val avatar: String?,
    val id: String,
    val introduced: String?,
    val level: Int,
    val nickName: String?,
    val onlineFlag: Int?,
    val onlineTime: String,
    val sex: String?,
    val userNo: String
)
