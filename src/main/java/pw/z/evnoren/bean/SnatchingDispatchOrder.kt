/*
 * Identifies a dispatch order by position, id and an optional category, with a result that starts
 * null.
 */
package pw.z.evnoren.bean

data class SnatchingDispatchOrder(val position: Int, val distributeOrderId: String, var snatchingDispatchOrderResult: Any? = null, val categoryId: String?)
