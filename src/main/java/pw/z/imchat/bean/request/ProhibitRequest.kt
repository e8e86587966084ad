/*
 * Request pairing one room id with a list of user ids; the list may hold many users.
 */
package pw.z.imchat.bean.request

data class ProhibitRequest(
    val roomId: String,
    val userIds: List<String>
)
