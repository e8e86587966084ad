/*
 * Identifies a first-level comment to like by its id and position, exposed through LikeComment.
 */
package pw.z.evnoren.bean

data class LikeCommentLevel1(val level1CommentId: String, val level1Position: Int) : LikeComment {
    override fun getLikeCommentId(): String {
        return level1CommentId
    }
}
