package pw.z.evnoren.bean.request

/**
 * Carries the page number, page size and id of the user whose messages are listed.
 */
data class SystemMessageQueryRequest(
    val pageNo: Int,
    val pageSize: Int,
    val userId: String
)
