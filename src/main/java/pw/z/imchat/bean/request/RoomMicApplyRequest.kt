package pw.z.imchat.bean.request

/**
 * 功能:排麦
 */
data class RoomMicApplyRequest(
    val roomId: String,
    val micPlace: Int? = null,
    val userId: String? = null
)
