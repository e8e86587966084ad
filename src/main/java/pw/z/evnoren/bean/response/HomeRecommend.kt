package pw.z.evnoren.bean.response

/**
 * 推荐陪玩分页
 */
data class HomeRecommend(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<UserRecord>
)
