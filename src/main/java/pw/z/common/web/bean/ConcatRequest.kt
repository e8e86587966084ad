/*
 * Request body pairing a type string with a user id.
 */
package pw.z.common.web.bean

data class ConcatRequest(
    val type: String,
    val userId: String
)
