package pw.z.evnoren.bean.request

/**
 * Carries a report on a user. evidenceList defaults to null when no evidence is given.
 */
data class UserReportCreateRequest(
    val targetUserId: String,
    val reportType: String,
    val content: String,
    val evidenceList: List<String>? = null
)
