/*
 * Describes deleting a first-level comment together with level1CommentCount further comments,
 * exposed through the DeleteComment interface.
 */
package pw.z.evnoren.bean

data class DeleteCommentLevel1(val level1CommentId: String, val level1Position: Int, val level1CommentCount: Long) : DeleteComment {
    override fun getDeleteCommentId(): String {
        return level1CommentId
    }

    override fun getDeleteCommentSize(): Long {
        // Adds one for the comment itself, so a level1CommentCount of 3 gives 4.
        return level1CommentCount + 1
    }
}
