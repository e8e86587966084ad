/*
 * Wraps a single non-null string value in a data class with generated equality.
 */
package pw.z.evnoren.bean.request

data class ChangeUserRequest (
        val value: String
)
