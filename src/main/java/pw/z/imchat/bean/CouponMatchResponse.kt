/*
 * Carries one coupon's match details as a plain immutable value holder with no behaviour of its
 * own.
 */
package pw.z.imchat.bean

/**
 * Only id is non-null; amounts such as discountValue and minAmount stay strings, and the generated
 * equals compares all nineteen fields.
 */
data class CouponMatchResponse(
    val canUseFlag: Boolean?,
    val couponId: String?,
    val couponName: String?,
    val couponScope: Int?,
    val couponScopeIds: List<String>?,
    val couponType: Int?,
    val discountValue: String?,
    val id: String,
    val maxDiscountAmount: String?,
    val maxDiscountFlag: Boolean?,
    val minAmount: String?,
    val roleDesc: String?,
    val settleType: Int?,
    val status: Int?,
    val unUseType: String?,
    val validateEndTime: String?,
    val validateStartTime: String?,
    val type: String?,
    val showRule: Boolean?,
)
