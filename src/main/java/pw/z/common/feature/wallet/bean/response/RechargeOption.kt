/*
 * Holds one recharge choice; isSelected sits outside the constructor, so equals, hashCode and copy
 * ignore it.
 */
package pw.z.common.feature.wallet.bean.response

data class RechargeOption(
    val id: String,
    val businessId: String?,
    val price: String,
    val iconAmount: Int,
    val weighted: Int
) {
    var isSelected = false
}
