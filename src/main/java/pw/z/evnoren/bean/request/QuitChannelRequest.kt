/*
 * Pairs a channel id with a user id; both must be non-null strings.
 */
package pw.z.evnoren.bean.request

data class QuitChannelRequest(
    val channelId: String,
    val userId: String
)
