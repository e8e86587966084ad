package pw.z.imchat.bean.request

/**
 * desc:订单取消
 */
data class OrderCancelRequest(
    val distributeOrderId: String
)
