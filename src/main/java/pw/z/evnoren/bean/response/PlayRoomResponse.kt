/*
 * Holds one page of voice rooms, with the page numbers kept as strings. Every room field may be
 * null, and the heat value is kept as a string.
 */
package pw.z.evnoren.bean.response

/**
 * 语音房分页
 */
data class PlayRoomResponse(
    val pageNo: String,
    val pageSize: String,
    val total: String,
    val pages: String,
    val records: List<PlayRoomBean>?
) {
    data class PlayRoomBean(
        val id: String?,
        val roomName: String?,
        val roomAvatar: String?,
        val userName: String?,
        val userAvatar: String?,
        val heatValueStr: String?,
        val moduleName: String?
    )
}
