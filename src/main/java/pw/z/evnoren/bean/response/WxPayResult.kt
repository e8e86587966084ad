/*
 * Carries a payment method and payment result, both nullable strings.
 */
package pw.z.evnoren.bean.response

data class WxPayResult (
    val pay_method: String?,
    val pay_result: String?,
)
