/*
 * Plain data holder for order price details; sumPrice is an Int while the other amounts stay
 * Strings.
 */
package pw.z.evnoren.feature.orderpush.bean

data class OrderDetailsResponse(
    val sumPrice: Int,
    val discountAmount: String,
    val endTime: String,
    val saleAmount: String,
    val settleAmount: String,
    val userCouponId: String?,
    val userSkuPriceOrderDtoList: List<UserSkuPriceOrderDto>?
)
