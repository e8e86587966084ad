package pw.z.common.feature.wallet.bean.request

/**
 *@desc: : 创建充值订单
 **/
data class RechargeRequest(
    val rechargeId: String?,
    val rechargeType: Int?,
    val rechargeCoins: Long?,
    val saleAmount: Long?,
    val settleAmount: Long?,
    val userNo: String? = null,
    val openId: String? = null
)
