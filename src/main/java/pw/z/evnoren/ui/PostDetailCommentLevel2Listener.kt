/*
 * Turns clicks on second-level replies into view-model calls: like or unlike the reply, open a
 * chat with its author, or hand the reply to the activity's reply-edit setup.
 */
package pw.z.evnoren.ui

import pw.crash.baselibrary.util.openChat
import pw.z.evnoren.adapter.PostDetailComment2Adapter
import pw.z.evnoren.bean.LikeCommentLevel2
import pw.z.evnoren.bean.response.CommentPageResponse

class PostDetailCommentLevel2Listener(private val activity: PostDetailActivity) :
        PostDetailComment2Adapter.OnComment2Listener {

    override fun onZanClick(position: Int, subPosition: Int, comment: CommentPageResponse.Comment) {
        // Both requests carry the parent comment's id and list position plus the reply's own id
        // and position within that parent. Together these two pairs locate the reply.
        if (comment.isLiked) {
            activity.viewModel.cancelLikeComment(
                    LikeCommentLevel2(
                            level1CommentId = comment.parentCommentId,
                            level1Position = position,
                            level2CommentId = comment.id,
                            level2Position = subPosition
                    )
            )
        } else {
            activity.viewModel.likeComment(
                    LikeCommentLevel2(
                            level1CommentId = comment.parentCommentId,
                            level1Position = position,
                            level2CommentId = comment.id,
                            level2Position = subPosition
                    )
            )
        }
    }

    override fun onAvatarClick(position: Int, subPosition: Int, comment: CommentPageResponse.Comment) {
        openChat(activity, comment.userId)
    }

    override fun onReplyClick(position: Int, subPosition: Int, comment: CommentPageResponse.Comment) {
        // Passes the tapped reply to the activity to set up its reply editing state.
        activity.setReplayEditState(comment)
    }

}
