/*
 * Wraps a dispatch order with an untyped setting result that starts null and can be set later.
 */
package pw.z.evnoren.bean

data class SettingAndSnatchingDispatchOrder(val order: SnatchingDispatchOrder, var receiveStatusSettingResult: Any? = null)
