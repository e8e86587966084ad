package pw.z.imchat.bean.request

/**
 * 根据优惠券测算优惠金额
 */
data class CouponDiscountAmountRequest(
    val id: String, // 优惠券id
    val categoryId: String, // 陪玩品类ID
    val accompanyUserId: String, // 陪玩师id
    val totalAmount: String, // 总金额
    val scene: Int // 业务场景
)
