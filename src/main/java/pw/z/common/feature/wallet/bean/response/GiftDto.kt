/*
 * Response value pairing a gift's string id and name with its count.
 */
package pw.z.common.feature.wallet.bean.response

data class GiftDto(
	val giftCount: Int,
	val giftId: String,
	val giftName: String
)
