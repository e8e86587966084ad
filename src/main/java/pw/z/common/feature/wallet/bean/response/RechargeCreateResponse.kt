/*
 * Data class for a recharge order: coin counts before and after, amounts as Int, times kept as
 * strings, check flags as Int and a nested OrderPayment; no property is nullable.
 */
package pw.z.common.feature.wallet.bean.response

data class RechargeCreateResponse(
    val afterCoins: Int,
    val age: Int,
    val beforeCoins: Int,
    val cancelTime: String,
    val client: String,
    val id: Int,
    val orderNo: String,
    val orderPayment: OrderPayment,
    val orderTime: String,
    val paymentTime: String,
    val realAuthCheck: Int,
    val rechargeCoins: Int,
    val refundedTime: String,
    val saleAmount: Int,
    val settleAmount: Int,
    val status: Int,
    val teenCheck: Int,
    val userId: Int
)
