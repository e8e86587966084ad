package pw.z.evnoren.bean.request

/**
 * Carries a page number, page size and subject id for a post list.
 */
data class SubjectPostListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val subjectId: String
)
