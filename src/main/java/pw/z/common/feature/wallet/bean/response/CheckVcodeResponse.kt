/*
 * Only phone and isConsumption are mutable, and phone defaults to null when omitted.
 */
package pw.z.common.feature.wallet.bean.response

data class CheckVcodeResponse(
    val valid: Boolean,
    val rid: String,
    var phone: String? = null,
    var isConsumption: Boolean
)
