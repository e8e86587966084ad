/*
 * Holds a nullable id, nickname and avatar for one queued user.
 */
package pw.z.imchat.bean.response

data class BossMicQueueUser(
    val id: String?,
    val nickName: String?,
    val avatar: String?
)
