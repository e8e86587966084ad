/*
 * Pairs a channel id with a user id, the same fields as QuitChannelRequest but a distinct type.
 */
package pw.z.evnoren.bean.request

data class SetAdminRequest(
    val channelId: String,
    val userId: String
)
