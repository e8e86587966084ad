package pw.z.imchat.bean.request

/**
 * 功能:创建房间
 */
data class RoomCreateRequest(
    val channelId: String,
    val groupId: String,
    val roomName: String,
    val roomAvatar: String,
    val roomType: Int,
    val roomMode: Int,
    val announcement: String? = null,
    val welcomeMsg: String? = null
)
