/*
 * Bundles room settings; announcement and welcomeMsg default to null unless given.
 */
package pw.z.imchat.bean.request

data class RoomModifyRequest(
val id: String,
val groupId: String,
val roomName:String,
val roomAvatar:String,
val roomType:Int,
val roomMode:Int,
val announcement:String?=null,
val welcomeMsg:String?=null,
)
