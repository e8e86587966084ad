/*
 * Data class of five non-null String properties, compared by value through its generated equals.
 */
package pw.z.common.feature.wallet.bean.response

data class PropDto(
    val propEffectDays: String,
    val propExpireType: String,
    val propId: String,
    val propName: String,
    val propType: String
)
