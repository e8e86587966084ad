package pw.z.imchat.bean.response

/**
 * 用户道具: propType 10 气泡, 20 头像框
 */
data class UserPropListResponse(
    val userId: String,
    val propType: Int,
    val propFormat: String?
)
