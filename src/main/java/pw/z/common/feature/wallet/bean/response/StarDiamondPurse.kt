/*
 * Groups star-diamond running totals and the two remaining balances into one response object.
 */
package pw.z.common.feature.wallet.bean.response

/**
 * Every amount is a nullable String, so callers need null handling and parsing before any
 * arithmetic.
 */
data class StarDiamondPurse(
    val consumeCoins: String?,         // 累计支出星钻
    val rechargeCoins: String?,        // 累计充值星钻
    val incomeCoins: String?,          // 累计收入星钻
    val withdrawCoins: String?,        // 累计提现星钻
    val freezeCoins: String?,          // 冻结星钻
    val transferCoins: String?,        // 转让星钻
    val rechargeRemainCoins: String?,  // 充值剩余星钻
    val withdrawRemainCoins: String?   // 收入剩余星钻
)
