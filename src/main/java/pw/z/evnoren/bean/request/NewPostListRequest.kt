/*
 * Holds integer paging values plus a nullable endTime and a nullable postId.
 */
package pw.z.evnoren.bean.request

data class NewPostListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val endTime: String?,
    val postId: String?
)
