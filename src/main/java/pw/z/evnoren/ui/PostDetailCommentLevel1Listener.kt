/*
 * Turns clicks on top-level comments into view-model calls. View-all asks for a comment's
 * remaining replies, the like button likes or unlikes the comment, and the avatar opens a chat
 * with its author. Each request object carries the comment id together with its list position.
 */
package pw.z.evnoren.ui

import pw.z.baselibrary.bean.NetResult
import pw.crash.baselibrary.util.openChat
import pw.z.evnoren.adapter.PostDetailComment1Adapter
import pw.z.evnoren.bean.LikeCommentLevel1
import pw.z.evnoren.bean.ViewAllComment
import pw.z.evnoren.bean.response.CommentPageResponse

class PostDetailCommentLevel1Listener(private val activity: PostDetailActivity) :
        PostDetailComment1Adapter.Comment1Listener {
    override fun onViewAllClick(position: Int, comment: CommentPageResponse.Comment) {
        // Replies are fetched only once the post detail has loaded successfully, since the post id
        // comes from that result; otherwise the click does nothing.
        val postRecord = activity.viewModel.livePostDetail.value
        if (postRecord != null && postRecord is NetResult.Success) {
            activity.viewModel.getRemainReplyPage(
                    postRecord.data.id,
                    ViewAllComment(comment.id, position),
                    System.currentTimeMillis().toString()
            )
        }
    }

    override fun onZanClick(position: Int, comment: CommentPageResponse.Comment) {
        // The comment's current like state picks the call, so liked comments get unliked and
        // others get liked.
        if (comment.isLiked) {
            activity.viewModel.cancelLikeComment(
                    LikeCommentLevel1(
                            level1CommentId = comment.id,
                            level1Position = position
                    )
            )
        } else {
            activity.viewModel.likeComment(
                    LikeCommentLevel1(
                            level1CommentId = comment.id,
                            level1Position = position
                    )
            )
        }
    }

    override fun onAvatarClick(position: Int, comment: CommentPageResponse.Comment) {
        openChat(activity, comment.userId)
    }

}
