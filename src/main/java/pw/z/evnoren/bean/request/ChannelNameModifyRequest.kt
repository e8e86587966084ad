/*
 * Pairs an id with a channelName string; the generated copy can replace either field.
 */
package pw.z.evnoren.bean.request

data class ChannelNameModifyRequest (
        val id: String,
        val channelName: String
)
