package pw.z.common.feature.wallet.bean.response

/**
 * Amounts are strings that default to "0", and status defaults to -1 when unset.
 */
data class WithdrawCalculationResponse(
  var actualAmount: String = "0", // 实际到账金额
  var applyTime: String? = null, // 申请时间
  var coinType: Int? = null, // 币种类型
  var completedTime: String? = null, // 完成时间
  var serviceFee: String = "0", // 服务费
  var serviceFeeRemark: String? = "", // 服务费率备注
  var serviceFeeRate: String = "0", // 服务费率
  var status: Int = -1, // 提币记录状态码
  var taxAmount: String = "0", // 个税
  var withdrawAmount: String = "0", // 提币金额
  var withdrawCoins: Int = 0, // 提币数
)
