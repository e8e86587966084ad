/*
 * An exception that wraps the API exception as its cause and carries the userId and an avatar that
 * can be set afterwards.
 */
package pw.z.evnoren.bean

class GetOnRoomByUserError(val apiException: Exception, val userId: String, var avatar: String? = null) : Exception(apiException)
