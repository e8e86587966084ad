package pw.z.imchat.bean.response

/**
 * 房间派单结果
 */
data class OrderDistributeCreateForRoomResponse(
    val id: String
)
