package pw.z.evnoren.bean.response

/**
 * 默认头像 (valueUrl) 或默认昵称 (defaultValue)
 */
data class UserDefault(
    val id: String,
    val valueUrl: String?,
    val defaultValue: String?
)
