/*
 * Carries one non-null keyword string; two instances are equal exactly when their keywords match.
 */
package pw.z.evnoren.bean.request

data class SearchRequest(
    val keyword: String
)
