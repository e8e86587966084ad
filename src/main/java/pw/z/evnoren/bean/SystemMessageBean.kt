package pw.z.evnoren.bean

/**
 * 站内信; createTime 为毫秒数, redirectLink 为空时不可点击
 */
data class SystemMessageBean(
    val id: String,
    val stationMsgTitle: String?,
    val stationMsgContent: String?,
    val createTime: String?,
    val redirectLink: String?,
    val readFlag: Int?
)
