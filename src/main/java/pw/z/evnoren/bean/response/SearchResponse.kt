package pw.z.evnoren.bean.response

/**
 * 搜索到的用户/陪玩
 */
data class SearchResponse(
    val userId: String,
    val userNo: String?,
    val nickName: String?,
    val avatar: String?,
    val sex: String?,
    val age: Int?,
    val introduced: String?,
    val orderAmount: Int,
    val scoreAvg: String?,
    val categoryList: List<Category>?
)
