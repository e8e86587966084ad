package pw.z.evnoren.bean.response

/**
 * One room found by search. Only id is required; every other field may be null.
 */
data class SearchRoomRecord(
    val id: String,
    val roomNo: String?,
    val roomName: String?,
    val roomAvatar: String?,
    val userName: String?,
    val userAvatar: String?,
    val heatValueStr: String?
)
