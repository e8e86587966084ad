/*
 * Closed set of gift currencies, each pairing an integer code with a display name.
 */
package pw.z.common.feature.gift.bean

//礼物货币类型
sealed class GiftCoinType(val type: Int, val name: String) {
    object DIAMOND : GiftCoinType(1, "钻石")
    object STAR_DIAMOND : GiftCoinType(2, "星钻")
}
