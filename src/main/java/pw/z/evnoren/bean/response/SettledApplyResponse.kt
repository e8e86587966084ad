package pw.z.evnoren.bean.response

/**
 * Carries only the id returned for a settle-in application.
 */
data class SettledApplyResponse(
    val id: String
)
