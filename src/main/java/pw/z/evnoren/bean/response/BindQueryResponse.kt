package pw.z.evnoren.bean.response

/**
 * 第三方账号绑定状态
 */
data class BindQueryResponse(
    val wechat: Boolean,
    val qq: Boolean
)
