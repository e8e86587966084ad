/*
 * Pairs an id with a room name in one immutable value.
 */
package pw.z.imchat.bean.request

data class RoomNameModifyRequest(
    val id: String,
    val roomName: String
)
