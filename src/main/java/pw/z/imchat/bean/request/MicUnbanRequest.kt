/*
 * Data holder for one room id and a list of user ids, which may be empty.
 */
package pw.z.imchat.bean.request

data class MicUnbanRequest(
    val roomId:String,
    val userIds: List<String>
)
