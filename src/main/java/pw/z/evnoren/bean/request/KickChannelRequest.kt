/*
 * Pairs a channel id with a user id, with fields matching JoinChannelRequest.
 */
package pw.z.evnoren.bean.request

data class KickChannelRequest(
    val channelId:String,
    val userId:String,
)
