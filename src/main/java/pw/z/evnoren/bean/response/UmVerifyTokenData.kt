package pw.z.evnoren.bean.response

/**
 * 一键登录取号结果; code 600000 时 token 可换取登录
 */
data class UmVerifyTokenData(
    val code: String,
    val msg: String,
    val token: String
)
