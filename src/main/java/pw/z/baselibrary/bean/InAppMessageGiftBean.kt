/*
 * Gift notification data: sender nick, id and avatar, gift link, name and integer count.
 */
package pw.z.baselibrary.bean

data class InAppMessageGiftBean(
    val senderNick: String,
    val senderUid: String,
    val giftUrl: String,
    val giftName: String,
    val giftNumber: Int,
    val senderAvatar: String,
)
