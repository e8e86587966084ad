/*
 * Holds one page of comments, with the page numbers kept as strings and each comment carrying its
 * replies in subList.
 */
package pw.z.evnoren.bean.response

/**
 * 评论分页; records 为一级评论, 每条带部分二级评论 subList
 */
data class CommentPageResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<Comment>?
) {
    /** likedFlag "1" 为已赞; payloadsType 仅供列表局部刷新 */
    data class Comment(
        val id: String,
        val postId: String,
        val userId: String,
        val content: String,
        val parentCommentId: String?,
        val replyCommentId: String?,
        val replyUserId: String?,
        val ipAddress: String?,
        val createTime: String,
        var likesCount: Long,
        var commentCount: Long,
        val location: String?,
        var likedFlag: String?,
        val userInfo: PostListResponse.UserInfo,
        val replyInfo: PostListResponse.ReplyInfo?,
        var subList: List<Comment>?
    ) {
        /**
         * Declared in the body, so equals and copy ignore it, and a copied comment does not keep
         * it.
         */
        var payloadsType: String? = null

        /**
         * Backed by likedFlag: reading compares the flag with "1", and setting writes "1" or "0",
         * so a null flag reads as not liked.
         */
        var isLiked: Boolean
            get() = "1" == likedFlag
            set(value) {
                likedFlag = if (value) "1" else "0"
            }
    }
}
