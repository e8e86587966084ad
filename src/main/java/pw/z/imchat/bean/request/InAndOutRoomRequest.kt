/*
 * Data holder where the channel id can be reassigned, but the room and user ids cannot.
 */
package pw.z.imchat.bean.request

data class InAndOutRoomRequest(
    var channelId:String,
    val channelRoomId: String,
    val userId: String,
)
