/*
 * Holds page number and size, a user ID and a lightType, all immutable.
 */
package pw.z.common.feature.wallet.bean.request

data class UserGiftWallRequest(
    val pageNo: Int,
    val pageSize: Int,
    val userId: String,
    val lightType: Int
)
