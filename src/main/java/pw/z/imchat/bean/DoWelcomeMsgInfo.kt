/*
 * Holds a room's owner details and room name, with an optional welcome message.
 */
package pw.z.imchat.bean

data class DoWelcomeMsgInfo(
    val ownerId: String,
    val ownerName: String,
    val ownerAvatarUrl: String,
    val roomName: String,
    val welcomeMsg: String? = null,
)
