/*
 * An exception that keeps the failed cancel request and chains the API exception as its cause.
 */
package pw.z.evnoren.bean

class SnatchingDispatchOrderCancelError(val apiException: Exception, val dispatchOrderCancel: SnatchingDispatchOrderCancel) : Exception(apiException)
