/*
 * Pairs the two purse objects, either of which may be null.
 */
package pw.z.common.feature.wallet.bean.response

data class CoinsResponse(
    val diamondPurse: DiamondPurse?,
    val starDiamondPurse: StarDiamondPurse?
)
