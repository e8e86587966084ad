/*
 * Holds a payment order's identifiers, channel, way and status; the amount, payment time and trade
 * response may be null.
 */
package pw.z.common.feature.wallet.bean.response

data class PaymentUnifiedOrderResponse(
    val id: String,
    val orderId: String,
    val orderNo: String,
    val orderType: String,
    val paymentAmount: String?,
    val paymentChannel: String,
    val paymentTime: Long?,
    val paymentWay: String,
    val status: Int,
    val tradeResponse: String?
)
