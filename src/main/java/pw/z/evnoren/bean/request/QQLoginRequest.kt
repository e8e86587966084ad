/*
 * Bundles an access token and an open id; both are required non-null strings.
 */
package pw.z.evnoren.bean.request

data class QQLoginRequest(
    val accessToken: String,
    val openId: String
)
