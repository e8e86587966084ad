/*
 * Holds three integer counts for a user's gift wall: total, lit and unlit entries.
 */
package pw.z.common.feature.gift.bean

data class UserGiftWallLightResponse(
    val totalCount: Int,
    val litCount: Int,
    val unlitCount: Int
)
