package pw.z.evnoren.bean.request

/**
 * 首次登录后设置头像与昵称
 */
data class UserModifyRequest(
    val avatar: String,
    val nickName: String
)
