/*
 * Holds a required telephone; the nullable password and code default to empty strings when
 * omitted.
 */
package pw.z.evnoren.bean.request

data class LoginRequest(
    val telephone: String,
    val password: String? = "",
    val code: String? = "",
)
