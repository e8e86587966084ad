/*
 * Locally held user profile; name and isUserReal can change, sex may be null, the rest are fixed.
 */
package pw.z.baselibrary.bean

data class LocalUserInfo(
    val userId: String,
    val userNo: String,
    var name: String,
    val nickName: String,
    val sex: String?,
    val avatar: String,
    var isUserReal: Boolean
)
