/*
 * Response value pairing a coupon id and name with its count.
 */
package pw.z.common.feature.wallet.bean.response

data class CouponDto(
	val couponCount: Int,
	val couponId: Int,
	val couponName: String
)
