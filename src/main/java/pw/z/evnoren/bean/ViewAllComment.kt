/*
 * Tracks the paging of replies under one top-level comment: the comment's id and list position, a
 * first-page flag, and the replies loaded so far.
 */
package pw.z.evnoren.bean

import pw.z.evnoren.bean.response.CommentPageResponse

/**
 * "查看全部回复": 一条一级评论的下一页回复, 加载后追加到 commentsList
 */
data class ViewAllComment(
    val level1CommentId: String,
    val level1Position: Int
) {
    var isFirstPage: Boolean = false
    val commentsList: MutableList<CommentPageResponse.Comment> = ArrayList()
}
