/*
 * Role result for one user in a channel; only channel may be null.
 */
package pw.z.imchat.bean.response

data class DoRoomRoleResponse(
        val id: String,
        val channelId: String,
        val userId: String,
        val role: Int,
        val channelOperateType: Int,
        val channel: String?
)
