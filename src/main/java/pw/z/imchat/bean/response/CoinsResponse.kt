/*
 * Holds coin totals as strings, one per category such as recharge, withdraw, freeze and transfer.
 */
package pw.z.imchat.bean.response

data class CoinsResponse(
    val consumeCoins: String,
    val rechargeCoins: String,
    val incomeCoins: String,
    val withdrawCoins: String,
    val freezeCoins: String,
    val transferCoins: String,
    val rechargeRemainCoins: String,
    val withdrawRemainCoins: String
)
