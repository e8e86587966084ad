/*
 * Login result in which userId, token and unionId may be null, while loginType and isConsumption
 * can be changed after creation.
 */
package pw.z.evnoren.bean.response

data class LoginResponse(
    val userId: String?,
    val token: String?,
    val unionId: String?,
    val openId: String,
    val rid: String,
    val firstLogin: Boolean = false,
    var loginType: LoginType = LoginType.PASSWORD,
    var isConsumption: Boolean = false,
)
