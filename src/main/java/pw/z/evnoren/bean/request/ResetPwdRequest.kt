/*
 * Groups telephone, password and rid strings; all three must be supplied.
 */
package pw.z.evnoren.bean.request

data class ResetPwdRequest(
    val telephone: String,
    val password: String,
    val rid: String
)
