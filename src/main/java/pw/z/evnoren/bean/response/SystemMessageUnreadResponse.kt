package pw.z.evnoren.bean.response

/**
 * 站内信未读: 未读总数, 以及最新一条的标题和时间 (createTime 为毫秒数)
 */
data class SystemMessageUnreadResponse(
    val totalCount: Int = 0,
    val stationMsgTitle: String? = null,
    val createTime: String? = null
)
