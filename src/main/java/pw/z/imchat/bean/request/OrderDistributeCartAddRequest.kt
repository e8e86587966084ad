/*
 * Data holder for order, user and SKU price ids, with quantity kept as text.
 */
package pw.z.imchat.bean.request

data class OrderDistributeCartAddRequest(
    val distributeOrderId: String,
    val userId: String,
    val quantity: String,
    val shopSkuPriceId: String
)
