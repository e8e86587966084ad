package pw.z.common.feature.wallet.bean.request

/**
 *@desc: : 充值订单支付
 **/
data class PaymentUnifiedOrderRequest(
    val orderType: String,
    val orderId: String,
    val paymentChannel: String,
    val paymentWay: String
)
