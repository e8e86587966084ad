/*
 * Data class of three non-null String properties, with the amount kept as text.
 */
package pw.z.common.feature.wallet.bean.response

data class RechargeDto(
    val iconAmount: String,
    val rechargeType: String,
    val rightsPackageId: String
)
