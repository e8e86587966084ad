/*
 * Describes a cancel request by position and id, with a result that starts null and is set later.
 */
package pw.z.evnoren.bean

data class SnatchingDispatchOrderCancel(val position: Int, val distributeOrderId: String, var dispatchOrderCancelResult: Any? = null)
