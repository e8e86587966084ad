/*
 * Carries the single id of the dispatch order to be grabbed.
 */
package pw.z.evnoren.bean.request

data class SnatchingDispatchOrderRequest(
    val distributeOrderId: String
)
