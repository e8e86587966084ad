/*
 * Request body carrying only the id of a user as a string.
 */
package pw.z.common.web.bean

data class AgainRequest(
		val userId: String
)
