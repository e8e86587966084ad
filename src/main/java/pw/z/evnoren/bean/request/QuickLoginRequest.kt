/*
 * Wraps a single required token string; equality compares only that token.
 */
package pw.z.evnoren.bean.request

data class QuickLoginRequest(
    val token: String
)
