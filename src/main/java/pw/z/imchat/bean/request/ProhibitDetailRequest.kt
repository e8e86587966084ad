/*
 * Immutable request pairing one room id with one user id, both strings.
 */
package pw.z.imchat.bean.request

data class ProhibitDetailRequest(
    val roomId: String,
    val userId: String
)
