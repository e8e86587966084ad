/*
 * Carries page number and size plus an optional endTime and postId, either of which may be null.
 */
package pw.z.evnoren.bean.request

data class AttentionPostListRequest (
        val pageNo: Int,
        val pageSize: Int,
        val endTime: String?,
        val postId: String?
)
