/*
 * Holds comment fields plus a mutable level, which is JVM-transient and left out of equals,
 * hashCode and copy.
 */
package pw.z.evnoren.bean.request

data class CommentAddRequest(
    val postId: String,
    val image: String?,
    val content: String,
    val replyCommentId: String?,
    val parentCommentId: String?,
){
    @Transient
    var level: Int = 0
}
