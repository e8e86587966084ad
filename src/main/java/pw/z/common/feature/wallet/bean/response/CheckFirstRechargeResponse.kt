/*
 * Describes a package whose name, type and description are required, while fileUrl and its coupon,
 * gift, prop, recharge and level lists may each be null.
 */
package pw.z.common.feature.wallet.bean.response

data class CheckFirstRechargeResponse(
    val couponDtoList: List<CouponDto>?,
    val giftDtoList: List<GiftDto>?,
    val id: String,
    val fileUrl: String?,
    val levels: List<Int>?,
    val packageDesc: String,
    val packageName: String,
    val packageType: String,
    val propDtoList: List<PropDto>?,
    val rechargeDtoList: List<RechargeDto>?
)
