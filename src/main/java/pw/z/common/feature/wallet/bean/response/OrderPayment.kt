/*
 * Payment record for an order, with amount and status as integers and time as text.
 */
package pw.z.common.feature.wallet.bean.response

data class OrderPayment(
	val id: Int,
	val orderId: Int,
	val orderNo: String,
	val orderType: String,
	val paymentAmount: Int,
	val paymentChannel: String,
	val paymentTime: String,
	val paymentWay: String,
	val status: Int
)
