package pw.z.evnoren.bean.request

/**
 *  撤销订单请求
 */
data class DispatchOrderCancelRequest(
  val distributeOrderId: String
)
