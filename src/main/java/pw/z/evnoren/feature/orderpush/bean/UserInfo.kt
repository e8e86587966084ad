/*
 * Plain data holder for a user's profile; introduced, onlineTime and sex are nullable, so readers
 * must handle null.
 */
package pw.z.evnoren.feature.orderpush.bean

data class UserInfo(
    val accompanyId: String,
    val accompanyLevel: String,
    val avatar: String,
    val id: String,
    val introduced: String?,
    val level: Int,
    val nickName: String,
    val onlineFlag: Int,
    val onlineTime: String?,
    val sex: String?,
    val userNo: String
)
