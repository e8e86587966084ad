/*
 * Bundles two required strings, type and content, into one read-only value object.
 */
package pw.z.evnoren.bean.request

data class AutoThankModifyRequest (
        val type: String,
        val content: String
)
