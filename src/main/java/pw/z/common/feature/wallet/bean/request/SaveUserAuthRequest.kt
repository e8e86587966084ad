/*
 * Data class holding a name and ID card number, compared by value.
 */
package pw.z.common.feature.wallet.bean.request

data class SaveUserAuthRequest(
    val name: String,
    val idCard: String
)
