/*
 * Identifies a second-level comment to like; LikeComment receives level2CommentId, and
 * level1CommentId may be null.
 */
package pw.z.evnoren.bean

data class LikeCommentLevel2(val level1CommentId: String?, val level1Position: Int, val level2CommentId: String, val level2Position: Int) : LikeComment {
    override fun getLikeCommentId(): String {
        return level2CommentId
    }
}
