/*
 * Holds three required, non-null string IDs naming a cart entry to delete.
 */
package pw.z.imchat.bean.request

data class OrderDistributeCartDeleteRequest(
    val distributeOrderId:String,
    val shopSkuPriceId: String,
    val accompanyUserId: String
)
