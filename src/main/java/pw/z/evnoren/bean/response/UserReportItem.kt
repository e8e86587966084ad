package pw.z.evnoren.bean.response

/**
 * 我的举报; createTime 为毫秒数
 */
data class UserReportItem(
    val id: String,
    val targetUserId: String,
    val targetUserNo: String?,
    val targetNickName: String?,
    val reportType: Int,
    val content: String?,
    val evidenceList: List<String>?,
    val status: Int,
    val createTime: String
)
