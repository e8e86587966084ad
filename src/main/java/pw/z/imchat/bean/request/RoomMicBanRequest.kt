package pw.z.imchat.bean.request

/**
 * 功能:禁麦
 */
class RoomMicBanRequest(
    val roomId: String,
    val userIds: MutableList<String>
)
