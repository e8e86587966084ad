package pw.z.evnoren.bean.request

/**
 * Carries the single authorization code used to log in.
 */
data class WxLoginRequest(
    val code: String
)
