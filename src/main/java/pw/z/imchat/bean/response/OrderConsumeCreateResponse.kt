package pw.z.imchat.bean.response

/**
 * 下单结果; id 为订单号
 */
data class OrderConsumeCreateResponse(
    val id: String
)
