/*
 * Pairs an id with a channelAvatar string; both are required and read-only.
 */
package pw.z.evnoren.bean.request

data class ChannelAvatarModifyRequest (
        val id: String,
        val channelAvatar: String
)
