package pw.z.imchat.bean.request

/**
 * 功能:修改房间公告
 */
data class RoomAnnouncementModifyRequest(
    val id: String,
    val announcement: String
)
