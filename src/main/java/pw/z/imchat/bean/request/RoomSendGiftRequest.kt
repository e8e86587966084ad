/*
 * Holds gift fields plus a room id for a list of beneficiaries.
 */
package pw.z.imchat.bean.request

data class RoomSendGiftRequest(
    val beneficiaryUserIds: List<String>,
    val giftId: String,
    val giftSource: Int,
    val giftCount: Int,
    val coinType: Int,
    val roomId: String,
)
