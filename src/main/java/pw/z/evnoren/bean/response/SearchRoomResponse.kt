package pw.z.evnoren.bean.response

/**
 * 搜索到的房间分页
 */
data class SearchRoomResponse(
    val pageNo: Int,
    val pageSize: Int,
    val total: Int,
    val pages: Int,
    val records: List<SearchRoomRecord>?
)
