/*
 * Data holder pairing a channel room id with a user id, both required.
 */
package pw.z.imchat.bean.request

data class MicApplyOrderRequest(
    val channelRoomId: String,
    val userId:String
)
