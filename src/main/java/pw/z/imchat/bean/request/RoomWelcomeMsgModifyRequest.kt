/*
 * Pairs an id with a welcome message; neither field may be null.
 */
package pw.z.imchat.bean.request

data class RoomWelcomeMsgModifyRequest(
    val id: String,
    val welcomeMsg: String
)
