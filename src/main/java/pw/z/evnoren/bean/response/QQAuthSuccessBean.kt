package pw.z.evnoren.bean.response

/**
 * QQ 授权成功的回调 JSON
 */
data class QQAuthSuccessBean(
    val access_token: String,
    val openid: String
)
