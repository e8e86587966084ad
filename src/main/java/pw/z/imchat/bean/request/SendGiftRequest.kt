/*
 * Holds one beneficiary id with the gift id, source and count.
 */
package pw.z.imchat.bean.request

data class SendGiftRequest(
    val beneficiaryUserId: String,
    val giftId: String,
    val giftSource: Int,
    val giftCount: Int,
)
