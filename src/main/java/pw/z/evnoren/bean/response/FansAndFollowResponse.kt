package pw.z.evnoren.bean.response

/**
 * 关注/粉丝分页
 */
data class FansAndFollowResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<Record>?
)
