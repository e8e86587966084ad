/*
 * An exception that keeps the failed dispatch order and chains the API exception as its cause.
 */
package pw.z.evnoren.bean

class SnatchingDispatchOrderError(val apiException: Exception, val snatchingDispatchOrder: SnatchingDispatchOrder) : Exception(apiException)
