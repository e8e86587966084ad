/*
 * Request body carrying a single after-sales record id as a string.
 */
package pw.z.common.web.bean

data class AfterSalesRequest(
    val id: String
)
