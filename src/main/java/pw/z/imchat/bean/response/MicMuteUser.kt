package pw.z.imchat.bean.response

/**
 * 被闭麦的用户
 */
data class MicMuteUser(
    val id: String,
    val nickName: String?,
    val avatar: String?
)
