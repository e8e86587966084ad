package pw.z.imchat.bean.request

/**
 * 功能:根据用户id批量获取房间
 */
data class RoomByUserIdsRequest(
    val userIds: MutableList<String>
)
