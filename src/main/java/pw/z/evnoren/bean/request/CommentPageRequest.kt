/*
 * Groups a page number and page size with one post id.
 */
package pw.z.evnoren.bean.request

data class CommentPageRequest(
    val pageNo: Int, val pageSize: Int, val postId: String
)
