package pw.z.imchat.bean.response

/**
 * 房间周榜的一项; points 为字符串
 */
data class UserRankingInfo(
    val userId: String,
    val ranking: Int,
    val points: String?,
    val userInfo: RoomUserInfo
)
