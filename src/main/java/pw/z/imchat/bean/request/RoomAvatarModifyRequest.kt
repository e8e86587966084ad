package pw.z.imchat.bean.request

/**
 * 功能:房间修改房间头像
 */
data class RoomAvatarModifyRequest(
    val id: String,
    val roomAvatar: String
)
