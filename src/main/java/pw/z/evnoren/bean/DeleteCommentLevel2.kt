/*
 * Describes deleting one second-level comment, keeping positions for both levels; level1CommentId
 * may be null.
 */
package pw.z.evnoren.bean

data class DeleteCommentLevel2(val level1CommentId: String?, val level1Position: Int, val level2CommentId: String, val level2Position: Int) : DeleteComment {
    override fun getDeleteCommentId(): String {
        return level2CommentId
    }

    override fun getDeleteCommentSize(): Long {
        // Always one, unlike the first-level case, which adds level1CommentCount.
        return 1
    }
}
