package pw.z.evnoren.bean.response

import pw.z.imchat.bean.response.RoomUserInfo

/**
 * 关注/粉丝列表的一项; attentionStatus 1 已关注, 2 被关注, 3 互相关注
 */
data class Record(
    val userId: String,
    var attentionStatus: String,
    val userInfo: RoomUserInfo
)
