package pw.z.evnoren.bean.response

/**
 * Holds a single flag telling whether the user has settled in.
 */
data class CheckSettleInStatusResponse(
    val settled: Boolean
)
