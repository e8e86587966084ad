/*
 * Pairs a medal label id with its display name, both nullable.
 */
package pw.z.common.feature.wallet.bean.response

data class UserLabel(
    val labelId: String?,  // 勋章标识
    val labelName: String? // 勋章名称
)
