/*
 * Holds paging values scoped to one post and one parent comment, plus a maxTime string.
 */
package pw.z.evnoren.bean.request

data class CommentRemainReplyPageRequest(
    val pageNo: Int,
    val pageSize: Int,
    val postId: String,
    val parentCommentId: String,
    val maxTime: String,
)
