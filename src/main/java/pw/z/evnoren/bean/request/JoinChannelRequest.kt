/*
 * Pairs a channel id with a user id, both required non-null strings.
 */
package pw.z.evnoren.bean.request

data class JoinChannelRequest(
    val channelId:String,
    val userId:String,
)
