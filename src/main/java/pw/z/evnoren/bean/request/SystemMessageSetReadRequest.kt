package pw.z.evnoren.bean.request

/**
 * 将该用户的站内信全部设为已读
 */
data class SystemMessageSetReadRequest(
    val userId: String
)
