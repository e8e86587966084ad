package pw.z.evnoren.bean.response

/**
 * 陪玩权益; replyUsable 为 1 时可用自动答谢
 */
data class AccompanyUserRights(
    val replyUsable: Int
)
