/*
 * Pairs a DoRoomMessageType with a body of any type, typed only as Any.
 */
package pw.z.imchat.bean

data class DoRoomMessage(
    val messageType: DoRoomMessageType,
    val body: Any
)
