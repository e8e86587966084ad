package pw.z.imchat.bean.request

/**
 * 可使用券列表
 */
data class CouponMatchListRequest(
    val categoryId: String, // 品类ID
    val accompanyUserId: String, // 陪玩师id
    val totalAmount: String, // 总金额
    val scene: Int // 业务场景
)
