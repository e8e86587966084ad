/*
 * Holds a list of evaluations. Every field except id may be null, and so may the list itself.
 */
package pw.z.evnoren.bean.response

/**
 * 评价分页; score 满分 10, anonymousFlag 为 1 时匿名
 */
data class EvaluationListResponse(
    val records: List<EvaluationItem>?
) {
    data class EvaluationItem(
        val id: String,
        val content: String?,
        val score: Int?,
        val anonymousFlag: Int?,
        val createTime: String?,
        val evaluateUserInfo: PostListResponse.UserInfo?
    )
}
