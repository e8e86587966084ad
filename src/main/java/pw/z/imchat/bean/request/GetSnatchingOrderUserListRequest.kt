/*
 * Data holder wrapping a single required distribute order id string, nothing else.
 */
package pw.z.imchat.bean.request

data class GetSnatchingOrderUserListRequest(
    val distributeOrderId: String
)
