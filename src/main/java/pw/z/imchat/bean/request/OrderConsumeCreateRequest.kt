/*
 * Data holder for goods, SKU, count and companion ids; the nullable coupon id has no default, so
 * callers must pass it.
 */
package pw.z.imchat.bean.request

data class OrderConsumeCreateRequest(
    val accompanyUserId: String,
    val goodsId: String,
    val goodsName: String,
    val goodsSkuId: String,
    val goodsCount: Int,
    val userCouponId: String?
)
