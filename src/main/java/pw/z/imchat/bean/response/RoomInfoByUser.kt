/*
 * Pairs a room id with a user id, either of which may be null.
 */
package pw.z.imchat.bean.response

data class RoomInfoByUser(
    val roomId: String?,
    val userId: String?
)
