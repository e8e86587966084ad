/*
 * Pairs an id with a groupName string; data class equality compares both fields.
 */
package pw.z.evnoren.bean.request

data class ChannelGroupNameModifyRequest (
        val id: String,
        val groupName: String
)
