package pw.z.imchat.bean.response

/**
 * @CLASS: 优惠券预计可抵金额
 */
data class CouponDiscountAmountResponse(
    val available: Boolean,
    val discountAmount: String
)
