/*
 * Immutable pair of a telephone number and a code, compared by value.
 */
package pw.z.common.feature.wallet.bean.request

data class ValiCodeRequest(
    val telephone: String,
    val code: String
)
