/*
 * Coin totals for a purse, one per kind of movement, all nullable strings to parse before
 * arithmetic.
 */
package pw.z.common.feature.wallet.bean.response

data class DiamondPurse(
    val consumeCoins: String?,
    val rechargeCoins: String?,
    val incomeCoins: String?,
    val withdrawCoins: String?,
    val freezeCoins: String?,
    val transferCoins: String?,
    val rechargeRemainCoins: String?,
    val withdrawRemainCoins: String?,
)
