/*
 * Immutable request body of four strings naming an order and its payment channel and way.
 */
package pw.z.imchat.bean.request

data class PaymentUnifiedOrderRequest(
    val orderType: String,
    val orderId: String,
    val paymentChannel: String,
    val paymentWay: String
)
