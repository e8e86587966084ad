/*
 * Holds a room's id with a name that may be null.
 */
package pw.z.imchat.bean.response

data class RoomInfoOnUser(val id: String, val roomName: String?)
