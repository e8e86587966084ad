/*
 * Pairs an order id with an integer status code in one value.
 */
package pw.z.imchat.bean.response

data class PaymentUnifiedOrderResponse(val orderId: String, val status: Int)
