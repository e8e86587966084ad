/*
 * Bundles id and roomId strings, a roomAvatar string and a DoRoomInfo.
 */
package pw.z.imchat.bean

data class FoldUpDoRoomInfo(
    val id: String,
    val roomId: String,
    val roomAvatar: String,
    val roomInfo: DoRoomInfo,
)
