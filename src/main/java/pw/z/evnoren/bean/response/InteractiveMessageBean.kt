/*
 * Holds one interaction message, with its sender and receiver as nested MessageUser values whose
 * fields may all be null.
 */
package pw.z.evnoren.bean.response

/**
 * 动态互动消息 (点赞、评论、回复); createTime 为毫秒数, 也是下一页的 maxTime
 */
data class InteractiveMessageBean(
    val id: String,
    val msgType: String?,
    val msgContent: String?,
    val previewContent: String?,
    val postId: String?,
    val fileUrl: String?,
    val mediaType: String?,
    val receiveAccount: String?,
    val createTime: Long?,
    val fromUserInfo: MessageUser?,
    val toUserInfo: MessageUser?
) {
    data class MessageUser(val id: String?, val nickName: String?, val avatar: String?)
}
