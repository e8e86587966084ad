/*
 * Immutable request pairing a distribute order id with a single user id.
 */
package pw.z.imchat.bean.request

data class RemoveSnatchingPlayerRequest(
    val distributeOrderId: String,
    val userId: String
)
